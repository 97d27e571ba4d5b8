package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Whether the address lookup may run, and the settings it follows while it runs. */
object PreferencesPolicy {
    /** No setting of the app cloaks the address, so the lookup always runs. */
    fun shouldCloakIp(): Boolean = false

    fun get(): PreferencesPolicy = this

    /** No setting is followed: the flow ends at once. */
    val settingsFlow: Flow<Any?> = emptyFlow()
}
