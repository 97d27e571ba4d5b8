package app.core

/** A log line: android.util.Log priority (6 = ERROR), text and an optional error. */
class LogMessage(val priority: Int, val text: String, val error: Throwable?)
