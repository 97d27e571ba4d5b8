package app.core

/** The connection config as the analytics events name it ([VpnConnectionConfig] is the one kind). */
interface ConnectionConfig
