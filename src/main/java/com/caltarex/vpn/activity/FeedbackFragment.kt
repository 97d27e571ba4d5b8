/*
 * Drives a feedback form whose four text inputs (subject, name, email and feedback) all report
 * edits to the injected FeedbackViewModel, which acts as their text watcher. Injection happens in
 * onCreate, before onViewCreated wires the toolbar, send button and inputs, so the lateinit
 * viewModel is set when it is first used. subscribeToViewModel moves sendingState, sendState and
 * sendResult onto the main thread and hands each to a FeedbackObserver told apart by an index.
 * updateSendState maps each SendState to the button's spinner, label and enabled flag, while
 * updateSendButtonEnabled recomputes that flag from the error flags of the four input layouts.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.caltarex.vpn.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import extensions.hide
import extensions.show
import injection.FragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ui.BaseFragment
import ui.FeedbackClickListener
import ui.FeedbackObserver
import validation.hasError
import viewmodel.FeedbackViewModel

class FeedbackFragment : BaseFragment() {
    /**
     * Assigned by FragmentInjector.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: FeedbackViewModel

    /**
     * Looked up through requireView on every access, so it throws IllegalStateException before the
     * view exists or after it is destroyed.
     */
    override val rootLayout: ViewGroup
        get() = requireView().findViewById(R.id.rootLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentInjector.inject(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: androidx.appcompat.widget.Toolbar = requireView().findViewById(R.id.toolbar)
        // The index passed with the fragment tells this listener apart from the send button's
        // listener, which uses 1.
        toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 0))

        val sendButton: FrameLayout = requireView().findViewById(R.id.sendButton)
        sendButton.setOnClickListener(FeedbackClickListener(this, 1))

        val subjectEdit: TextInputEditText = requireView().findViewById(R.id.input_subject)
        // The same viewModel instance watches all four inputs, so it receives edits from each of
        // them.
        subjectEdit.addTextChangedListener(viewModel)

        val nameEdit: TextInputEditText = requireView().findViewById(R.id.input_name)
        nameEdit.addTextChangedListener(viewModel)

        val emailEdit: TextInputEditText = requireView().findViewById(R.id.input_email)
        emailEdit.addTextChangedListener(viewModel)

        val feedbackEdit: TextInputEditText = requireView().findViewById(R.id.input_feedback)
        feedbackEdit.addTextChangedListener(viewModel)

        // Sets the initial enabled state before any edit has been made.
        updateSendButtonEnabled()
    }

    override fun onResume() {
        // Pushes IDLE before super.onResume, so each resume starts from IDLE rather than from a
        // state left by an earlier send.
        viewModel.sendState.onNext(FeedbackViewModel.SendState.IDLE)
        super.onResume()
    }

    override fun subscribeToViewModel() {
        // All three subscriptions go into disposables, and observeOn moves every emission to the
        // main thread before it reaches view code.
        disposables.addAll(

            viewModel.sendingState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackObserver(this, 0)),
            viewModel.sendState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackObserver(this, 1)),
            viewModel.sendResult.observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackObserver(this, 2))
        )
    }

    fun updateSendButtonEnabled() {
        val view = requireView()
        val sendButton: FrameLayout = view.findViewById(R.id.sendButton)
        val subjectLayout: TextInputLayout = view.findViewById(R.id.input_layout_subject)

        // Enabled only when none of the four layouts reports an error, and the && chain stops at
        // the first layout that does. Example: subject, name and feedback clean but email in error
        // gives false.
        sendButton.isEnabled = !subjectLayout.hasError()
                && !view.findViewById<TextInputLayout>(R.id.input_layout_name)
            .hasError()
                && !view.findViewById<TextInputLayout>(R.id.input_layout_email)
            .hasError()
                && !view.findViewById<TextInputLayout>(R.id.input_layout_feedback)
            .hasError()
    }

    fun updateSendState(sendState: FeedbackViewModel.SendState) {
        val view = requireView()

        when (sendState) {
            // IDLE, ERROR and CANCELLED restore the label and spinner the same way and re-derive
            // the enabled flag from the input errors; ERROR also shows a failure toast.
            FeedbackViewModel.SendState.IDLE -> {
                view.findViewById<View>(R.id.sendButtonProgressBar).hide()
                view.findViewById<View>(R.id.sendButtonTextView).show()
                updateSendButtonEnabled()
            }
            FeedbackViewModel.SendState.SENDING -> {
                view.findViewById<View>(R.id.sendButtonProgressBar).show()
                view.findViewById<View>(R.id.sendButtonTextView).hide()
                // The button stays disabled while sending, so it cannot be tapped again until
                // another state re-enables it.
                view.findViewById<FrameLayout>(R.id.sendButton)
                    .isEnabled = false
            }
            FeedbackViewModel.SendState.COMPLETE -> {
                Toast.makeText(context, R.string.feedback_send_successful, Toast.LENGTH_SHORT)
                    .show()

                // Clearing each input with setText also fires the viewModel's text watcher
                // callbacks for that input.
                val subject: TextInputEditText = view.findViewById(R.id.input_subject)
                subject.setText("")

                val name: TextInputEditText = view.findViewById(R.id.input_name)
                name.setText("")

                val email: TextInputEditText = view.findViewById(R.id.input_email)
                email.setText("")

                val feedback: TextInputEditText = view.findViewById(R.id.input_feedback)
                feedback.setText("")

                val sendButton: FrameLayout = view.findViewById(R.id.sendButton)
                // The button is hidden before the screen is left through navigateUp.
                sendButton.hide()

                NavHostFragment.findNavController(this).navigateUp()
            }
            FeedbackViewModel.SendState.ERROR -> {
                view.findViewById<View>(R.id.sendButtonProgressBar).hide()
                view.findViewById<View>(R.id.sendButtonTextView).show()
                updateSendButtonEnabled()

                Toast.makeText(context, R.string.feedback_send_fail, Toast.LENGTH_SHORT)
                    .show()
            }
            FeedbackViewModel.SendState.CANCELLED -> {
                view.findViewById<View>(R.id.sendButtonProgressBar).hide()
                view.findViewById<View>(R.id.sendButtonTextView).show()
                updateSendButtonEnabled()
            }
        }
    }

}
