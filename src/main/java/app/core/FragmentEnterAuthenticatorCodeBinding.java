/*
 * Binds the authenticator-code screen's views, looked up through a single id array whose order
 * must match the casts in the private constructor. bind builds the matching view array, stops at
 * the first id not found and passes the filled array on.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.caltarex.component.button.ProgressButton;
import com.caltarex.component.view.NumberInputView;
import com.google.android.material.button.MaterialButton;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_enter_authenticator_code (root LinearLayout).
 */
public final class FragmentEnterAuthenticatorCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberInputView inputCodeView;
    public final ProgressButton continueButton;
    public final MaterialButton useBackupCodeButton;
    /**
     * Kept as a plain View, so its slot in the array accepts any view type.
     */
    public final View emailNotificationView;
    public final TextView emailNotificationText;
    public final BannerBarView Alobar;

    /**
     * Index i of views must hold the view for the i-th id in bind. A reordered id array throws
     * ClassCastException at the cast for a mismatched slot.
     */
    private FragmentEnterAuthenticatorCodeBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.inputCodeView = (NumberInputView) views[0];
        this.continueButton = (ProgressButton) views[1];
        this.useBackupCodeButton = (MaterialButton) views[2];
        this.emailNotificationView = views[3];
        this.emailNotificationText = (TextView) views[4];
        this.Alobar = (BannerBarView) views[5];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEnterAuthenticatorCodeBinding bind(View rootView) {
        int[] ids = {R.id.inputCodeView, R.id.continueButton, R.id.useBackupCodeButton, R.id.emailNotificationView,
                R.id.emailNotificationText, R.id.Alobar};
        View[] views = new View[ids.length];
        // Each slot is checked right after its lookup, so the loop exits on the first absent id
        // and later ids are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentEnterAuthenticatorCodeBinding((LinearLayout) rootView, views);
    }
}
