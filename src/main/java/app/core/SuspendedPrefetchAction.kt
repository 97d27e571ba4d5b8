/*
 * Makes the launcher execute the given provider-selected action when run.
 */
package app.core

class SuspendedPrefetchAction(
    private val viewModel: VpnLauncher,
    private val navigateAction: VpnProviderSelectedAction,
) {

    suspend fun run() {
        viewModel.execute(navigateAction)
    }
}
