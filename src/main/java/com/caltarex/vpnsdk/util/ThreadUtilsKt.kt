/*
 * Gives shared access to the main thread and to one background worker.
 */
package com.caltarex.vpnsdk.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val mainHandler = Handler(Looper.getMainLooper())
/**
 * It has one thread, so tasks run one at a time in the order they are submitted. It is a var, so
 * it can be replaced.
 */
var backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
