package app.core

/**
 * Without Play billing the subscription status comes from the server: sync runs the given
 * refresh (the profile sync of the account area).
 */
class SubscriptionSync(private val refresh: suspend () -> Unit) {
    suspend fun sync() {
        refresh()
    }
}
