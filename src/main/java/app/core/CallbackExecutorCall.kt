package app.core

import java.util.concurrent.Executor

/** A call whose callbacks run on callbackExecutor. */
abstract class CallbackExecutorCall(@JvmField val callbackExecutor: Executor) : HttpCall
