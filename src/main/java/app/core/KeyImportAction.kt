/*
 * Runs a key import from the view model's password and routes the outcome to navigation, an error
 * event or an error message. The loading flag is set to true before the import and back to false
 * after the result is handled.
 */
package app.core

import androidx.navigation.NavController
import com.caltarex.resources.R

class KeyImportAction(
    private val viewModel: KeyImportViewModel,
    private val findNavController: NavController,
) {

    suspend fun run() {
        viewModel.isLoading.post(true)

        val result = viewModel.keyImporter.importKey(viewModel.password.value)

        handleImportResult(result)

        viewModel.isLoading.post(false)
    }

    private fun handleImportResult(result: ImportResult) {
        // A Success result opens the private-key screen. A Failure result emits its error as an
        // event. An Idle result posts the incorrect-password message.
        when (result) {
            is ImportResult.Failure -> viewModel.errorEvents.emitEvent(result.error)
            is ImportResult.Success -> {
                findNavController.navigateSafe(ShowPrivateKeyDirections(result.privateKey))
            }

            ImportResult.Idle -> viewModel.errorMessage.post(
                viewModel.stringProvider.getString(R.string.error_message_incorrect_password_try_again)
            )
        }
    }
}
