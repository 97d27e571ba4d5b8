package app.core

import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import com.caltarex.component.button.ProgressButton
import com.caltarex.component.view.NumberInputView
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterConfirmationCodeFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The confirmation screen's input and toolbar: every change of the number goes to the view model
 * (the continue button is enabled at 6 digits); the close item leaves the enable flow.
 */
class ConfirmationCodeListener(private val fragment: EnterConfirmationCodeFragment) : NumberInputListener, MenuItemHandler {
    override fun onNumberChanged(number: String) {
        fragment.getViewModel().code.value = number
        // The refused code's reset (empty number) keeps the error; the first typed digit clears it.
        if (number.isNotEmpty()) fragment.getViewModel().errorFlow.value = null
        fragment.getBinding().continueButton.setState(
            if (number.length == NumberInputView.MAX_NUMBER_LENGTH) ProgressButton.State.ENABLED else ProgressButton.State.DISABLED,
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.findNavController().popBackStack(R.id.nav_graph_enable_2fa, true)
        return true
    }
}

/**
 * The confirmation screen's observers. Kind 0: a request runs (button spinner, input locked).
 * Kind 1: the mapped confirm answer (false = refused: the digits are cleared). Kind 2: the backup
 * code came (the keyboard goes; the save screen follows).
 */
class ConfirmationCodeObserver(private val fragment: EnterConfirmationCodeFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment.getBinding()
        when (kind) {
            0 -> {
                val running = value == true
                binding.numberInputView.isEnabled = !running
                binding.continueButton.setState(
                    when {
                        running -> ProgressButton.State.PROGRESS
                        fragment.getViewModel().code.value.length == NumberInputView.MAX_NUMBER_LENGTH -> ProgressButton.State.ENABLED
                        else -> ProgressButton.State.DISABLED
                    },
                )
            }
            1 -> if (value == false) binding.numberInputView.setNumber("")
            else -> fragment.activity?.hideKeyboard()
        }
    }
}

/** Shows the view model's error (a string resource; null clears it) under the digits. */
class ConfirmationErrorObserver(private val fragment: EnterConfirmationCodeFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.getBinding().numberInputView.setError((value as Int?)?.let { fragment.getString(it) })
    }
}

/** A flow mapped for a screen's observer. Kind 6: the confirm answer as accepted (true) or not. */
class FlowMapper(private val flow: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.map { it is VerifiedBackupCode }.collect(collector)
    }
}
