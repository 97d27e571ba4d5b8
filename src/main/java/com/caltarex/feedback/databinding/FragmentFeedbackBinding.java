/*
 * Finds the nine views of the feedback form by id and keeps them with the LinearLayout root. bind
 * checks the views one by one in a fixed order, stops at the first missing one and reports its
 * resource name in a NullPointerException.
 */
package com.caltarex.feedback.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.feedback.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the feedback form layout fragment_feedback.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * getRoot returns this field with its LinearLayout type, so callers need no cast.
     */
    private final LinearLayout rootView;
    /**
     * Email, feedback, name and subject each have an edit text field and a TextInputLayout field,
     * each bound from its own id.
     */
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputFeedback;
    public final TextInputLayout inputLayoutEmail;
    public final TextInputLayout inputLayoutFeedback;
    public final TextInputLayout inputLayoutName;
    public final TextInputLayout inputLayoutSubject;
    public final TextInputEditText inputName;
    public final TextInputEditText inputSubject;
    public final ProgressButton sendFeedbackButton;

    private FragmentFeedbackBinding(LinearLayout rootView, TextInputEditText inputEmail, TextInputEditText inputFeedback, TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFeedback, TextInputLayout inputLayoutName, TextInputLayout inputLayoutSubject, TextInputEditText inputName, TextInputEditText inputSubject, ProgressButton sendFeedbackButton) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.inputFeedback = inputFeedback;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutFeedback = inputLayoutFeedback;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutSubject = inputLayoutSubject;
        this.inputName = inputName;
        this.inputSubject = inputSubject;
        this.sendFeedbackButton = sendFeedbackButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a LinearLayout; once all lookups pass, the cast below throws
     * ClassCastException for any other view type.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        // This always holds the id of the latest lookup, so after a break it names exactly the
        // view that was missing.
        int id;
        // Every null result breaks out of this labeled block, which skips the return and falls
        // through to the throw.
        missingId:
        {
            id = R.id.inputEmail;
            TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            // The lookups run in this order, so the earliest missing view is the one reported:
            // with both inputName and inputSubject absent, the message names inputName.
            if (inputEmail == null) break missingId;
            id = R.id.inputFeedback;
            TextInputEditText inputFeedback = ViewBindings.findChildViewById(rootView, id);
            if (inputFeedback == null) break missingId;
            id = R.id.inputLayoutEmail;
            TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) break missingId;
            id = R.id.inputLayoutFeedback;
            TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFeedback == null) break missingId;
            id = R.id.inputLayoutName;
            TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutName == null) break missingId;
            id = R.id.inputLayoutSubject;
            TextInputLayout inputLayoutSubject = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSubject == null) break missingId;
            id = R.id.inputName;
            TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) break missingId;
            id = R.id.inputSubject;
            TextInputEditText inputSubject = ViewBindings.findChildViewById(rootView, id);
            if (inputSubject == null) break missingId;
            id = R.id.sendFeedbackButton;
            ProgressButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (sendFeedbackButton == null) break missingId;
            // This line is reached only when all nine lookups found their views.
            return new FragmentFeedbackBinding((LinearLayout) rootView, inputEmail, inputFeedback, inputLayoutEmail, inputLayoutFeedback, inputLayoutName, inputLayoutSubject, inputName, inputSubject, sendFeedbackButton);
        }
        // This line is reached only through a break, and getResourceName gives the full
        // package:id/entry name for the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
