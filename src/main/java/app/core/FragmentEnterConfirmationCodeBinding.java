/*
 * Binds the confirmation-code screen's two views, a number input and a continue button, to its
 * LinearLayout root. There is no inflate here, so callers pass an already inflated view to bind.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.caltarex.component.view.NumberInputView;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_enter_confirmation_code (root LinearLayout).
 */
public final class FragmentEnterConfirmationCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberInputView numberInputView;
    public final ProgressButton continueButton;

    /**
     * Public, so a binding can also be built directly from views, skipping the null checks in
     * bind.
     */
    public FragmentEnterConfirmationCodeBinding(LinearLayout rootView, NumberInputView numberInputView, ProgressButton continueButton) {
        this.rootView = rootView;
        this.numberInputView = numberInputView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the number input first, so when both views are missing the exception names
     * numberInputView. The root is cast only after both are found, and the cast throws
     * ClassCastException for a non-LinearLayout root.
     */
    public static FragmentEnterConfirmationCodeBinding bind(View rootView) {
        NumberInputView numberInputView = rootView.findViewById(R.id.numberInputView);
        if (numberInputView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.numberInputView));
        }
        ProgressButton continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        return new FragmentEnterConfirmationCodeBinding((LinearLayout) rootView, numberInputView, continueButton);
    }
}
