package app.core

/** The continuation a suspending helper resumes. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
