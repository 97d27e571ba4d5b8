/*
 * Feedback form screen that checks four text inputs and passes them to the view model to send,
 * then shows the result. onViewCreated attaches the click handler and text watchers.
 * observeViewModel collects the view model's flows while the view exists. onClick validates the
 * fields and starts the send. renderState turns each sending state back into button, toast and
 * navigation changes, while updateSendButton enables the button only when no field is empty.
 */
package com.caltarex.feedback

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.caltarex.component.button.ProgressButton
import com.caltarex.feedback.databinding.FragmentFeedbackBinding
import com.caltarex.resources.R as ResourcesR
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.AnalyticsFactory
import app.core.BaseFragment
import app.core.CoreHelpers
import app.core.FeedbackViewModel
import app.core.FormValidator
import app.core.FragmentUtils
import app.core.InputTextWatcher
import app.core.TrialReason
import app.core.viewBinding

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback), View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view re-creation
     * while the fragment lives.
     */
    val viewModel: FeedbackViewModel by viewModels()
    private val binding: FragmentFeedbackBinding by viewBinding(FragmentFeedbackBinding::bind)

    override fun setupToolbar(toolbar: Toolbar) {
                    toolbar.setTitle(ResourcesR.string.feedback_label)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks reach onClick, which dispatches on the view id.
        CoreHelpers.setNamedOnClickListener(binding.sendFeedbackButton, this)
        binding.apply {
            // The email field ends up with two watchers: this one, built from the field itself,
            // and the fragment-based one added in the loop below.
            inputEmail.addTextChangedListener(InputTextWatcher(inputEmail))
            listOf<TextInputEditText>(inputSubject, inputName, inputEmail, inputFeedback).forEach {
                it.addTextChangedListener(InputTextWatcher(this@FeedbackFragment))
            }
        }
        binding.run {
            FragmentUtils.focusTextAfterDelay(this@FeedbackFragment, inputSubject)
        }
    }

    override fun observeViewModel() {
        // Each flow gets its own launch because collect on a flow that never completes suspends
        // forever, so a second collect in the same coroutine would never start; the view lifecycle
        // scope cancels all three when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendingState.collect { renderState(this@FeedbackFragment, it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only subject and email emissions recompute the button here; edits to name or
            // feedback have no flow of their own in this code.
            viewModel.subjectState.collect { updateSendButton() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emailState.collect { updateSendButton() }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sendFeedbackButton -> {
                // The event is logged on every tap, before validation, so taps that fail
                // validation are counted too.
                AnalyticsFactory.instance().logEvent(TrialReason(20), false)
                binding.apply {
                    // The && chain short-circuits: the first failing check stops the rest, so
                    // later fields are not validated on that tap; limits are 100 characters for
                    // subject, name and email and 10000 for feedback.
                    if (
                        FormValidator.validate(inputLayoutSubject, 100, ResourcesR.string.subject_100_length) &&
                        FormValidator.validate(inputLayoutName, 100, ResourcesR.string.name_100_length) &&
                        run {
                            // The address has to match the e-mail pattern before its length is checked
                            val isEmailValid = Patterns.EMAIL_ADDRESS
                                .matcher(FormValidator.getInputText(inputLayoutEmail))
                                .matches()
                            // The pattern result sets or clears the email error, and the run block
                            // returns the same result so it joins the && chain.
                            FormValidator.updateError(inputLayoutEmail, ResourcesR.string.email_error, isEmailValid)
                            isEmailValid
                        } &&
                        FormValidator.validate(inputLayoutEmail, 100, ResourcesR.string.email_100_length) &&
                        FormValidator.validate(inputLayoutFeedback, 10000, ResourcesR.string.feedback_100_length)
                    ) {
                        // Text is read from the edit fields at tap time, so later edits do not
                        // change what is sent.
                        val subject = inputSubject.text.toString()
                        val name = inputName.text.toString()
                        val email = inputEmail.text.toString()
                        val feedback = inputFeedback.text.toString()
                        with(viewModel) {
                            // Launched in the view model's scope on the IO dispatcher, so the send
                            // is not cancelled with the view; progress returns to the screen
                            // through sendingState.
                            viewModelScope.launch(Dispatchers.IO) {
                                sendFeedback(subject, name, email, feedback)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateSendButton() {
        binding.apply {
            // Example: subject, name and email filled but feedback empty gives disable = true, so
            // the button is DISABLED.
            val disable = FormValidator.isEmpty(inputLayoutSubject) ||
                FormValidator.isEmpty(inputLayoutName) ||
                FormValidator.isEmpty(inputLayoutEmail) ||
                FormValidator.isEmpty(inputLayoutFeedback)
            val state = if (disable) ProgressButton.State.DISABLED else ProgressButton.State.ENABLED
            sendFeedbackButton.state = state
        }
    }

    companion object {
        /**
         * The fragment is passed in explicitly; being in the companion still gives access to its
         * private binding.
         */
        private fun renderState(fragment: FeedbackFragment, sendingState: FeedbackSendingState) {
            with(fragment.binding) {
                when (sendingState) {
                    FeedbackSendingState.IDLE -> {
                        // The button is set ENABLED first, then updateSendButton may lower it to
                        // DISABLED if any field is empty.
                        sendFeedbackButton.state = ProgressButton.State.ENABLED
                        sendFeedbackButton.isVisible = true
                        fragment.updateSendButton()
                    }
                    FeedbackSendingState.SENDING -> {
                        sendFeedbackButton.isVisible = true
                        sendFeedbackButton.state = ProgressButton.State.PROGRESS
                    }
                    FeedbackSendingState.SENT -> {
                        Toast.makeText(
                            fragment.context,
                            ResourcesR.string.feedback_send_successful,
                            Toast.LENGTH_SHORT
                        ).show()
                        // After success the fields are cleared and the button hidden before a back
                        // press leaves the screen; the cast requires the host context to be a
                        // ComponentActivity.
                        inputSubject.setText("")
                        inputName.setText("")
                        inputEmail.setText("")
                        inputFeedback.setText("")
                        sendFeedbackButton.isVisible = false
                        (fragment.context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    }
                    FeedbackSendingState.ERROR -> {
                        sendFeedbackButton.isVisible = true
                        sendFeedbackButton.state = ProgressButton.State.ENABLED
                        // On failure the button returns to its input-based state so the user can
                        // retry, and a failure toast is shown.
                        fragment.updateSendButton()
                        Toast.makeText(
                            fragment.context,
                            ResourcesR.string.feedback_send_fail,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    FeedbackSendingState.SENDING_VIA_EMAIL -> {
                        // Restores the button exactly as in IDLE, with no toast.
                        sendFeedbackButton.isVisible = true
                        sendFeedbackButton.state = ProgressButton.State.ENABLED
                        fragment.updateSendButton()
                    }
                }
            }
        }
    }
}
