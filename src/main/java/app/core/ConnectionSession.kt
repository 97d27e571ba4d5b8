package app.core

/** One connect attempt of the manager: when it started and which configuration it asked for. */
class ConnectionSession {
    val startTimeMs: Long = System.currentTimeMillis()
    var config: VpnConnectionConfig? = null
}
