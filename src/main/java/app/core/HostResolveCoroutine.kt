/*
 * Suspends on the server's hostResolver for one host and returns its result unchanged.
 */
package app.core

class HostResolveCoroutine(
    private val resolver: NetworkServer,
    private val host: String
) {
    suspend operator fun invoke(): Any? {
        return resolver.hostResolver(host)
    }
}
