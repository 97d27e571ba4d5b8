/*
 * Suspends until the given client finishes its handshake.
 */
package app.core

internal suspend fun HandshakeCoroutine(
    client: HandshakeClient
) {
    client.performHandshake()
}
