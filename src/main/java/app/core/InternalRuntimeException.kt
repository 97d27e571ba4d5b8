package app.core

/** The exception that gathers the failures of undelivered-element handlers and of internal states. */
class InternalRuntimeException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    constructor() : this(null, null)
}
