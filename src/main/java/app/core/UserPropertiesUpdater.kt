package app.core

/**
 * Signals that the user properties changed; one per process.
 */
class UserPropertiesUpdater {
    @JvmField
    val flowHolder = SharedFlowHolder()

    companion object {
        @JvmField
        val instanceLazy: Lazy<UserPropertiesUpdater> = lazy { UserPropertiesUpdater() }
    }
}
