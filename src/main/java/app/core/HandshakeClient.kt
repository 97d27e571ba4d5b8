/*
 * Declares one suspending handshake step for implementers to run.
 */
package app.core

interface HandshakeClient {
    suspend fun performHandshake()
}
