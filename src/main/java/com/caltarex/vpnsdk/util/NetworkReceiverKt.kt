/*
 * Declares the shared Boolean networkState, which NetworkReceiver writes on each connectivity
 * change.
 */
package com.caltarex.vpnsdk.util

import androidx.lifecycle.q_2

internal val networkState = q_2<Boolean>()
