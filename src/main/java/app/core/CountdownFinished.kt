package app.core

/** The countdown reached zero. */
object CountdownFinished
