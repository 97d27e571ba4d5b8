/*
 * Runs the config repository once, passing the force-refresh flag fixed at construction.
 */
package app.core

class ConfigRefreshJob(
    private val configRepo: ConfigRepository,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        configRepo.run(forceRefresh = forceRefresh)
    }
}
