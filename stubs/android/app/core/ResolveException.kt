package app.core

import java.io.IOException

/**
 * Stand-in for the shadowsocks library's expected-failure exception (BaseService.ExpectedException
 * kind, renamed) that ProfileRunner throws when the ACL cannot be loaded.
 */
class ResolveException(message: String?, cause: Throwable?) : IOException(message, cause)
