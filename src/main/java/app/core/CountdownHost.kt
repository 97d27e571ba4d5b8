package app.core

/** The owner a countdown runs for (DispatchingCallback kind 0): the CountdownTimer itself. */
typealias CountdownHost = CountdownTimer
