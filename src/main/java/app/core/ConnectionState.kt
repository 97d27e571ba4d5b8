package app.core

/** Connection state of the billing client. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
    CONNECTION_TIMEOUT,
}
