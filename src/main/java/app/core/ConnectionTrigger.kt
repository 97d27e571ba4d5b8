package app.core

/** Why a reconnect was asked for ("settingsChangeServer" after a new server is chosen). */
class ConnectionTrigger(val source: String)
