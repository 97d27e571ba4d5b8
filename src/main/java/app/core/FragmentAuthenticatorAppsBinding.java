/*
 * View binding for the authenticator-apps layout: inflate builds the view tree and bind looks up
 * its five required children by id, so a fragment reaches the four authenticator image buttons and
 * the continue ProgressButton as typed fields. bind fails early with a NullPointerException naming
 * the missing id, and getRoot returns the LinearLayout the layout is rooted at.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_authenticator_apps (root LinearLayout).
 */
public final class FragmentAuthenticatorAppsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, typed as LinearLayout so callers need no
     * cast.
     */
    private final LinearLayout rootView;
    public final ShapeableImageView googleAuthenticatorButton;
    public final ShapeableImageView authyButton;
    public final ShapeableImageView microsoftAuthenticatorButton;
    public final ShapeableImageView duoAuthenticatorButton;
    public final ProgressButton continueButton;

    public FragmentAuthenticatorAppsBinding(LinearLayout rootView, ShapeableImageView googleAuthenticatorButton, ShapeableImageView authyButton, ShapeableImageView microsoftAuthenticatorButton, ShapeableImageView duoAuthenticatorButton, ProgressButton continueButton) {
        this.rootView = rootView;
        this.googleAuthenticatorButton = googleAuthenticatorButton;
        this.authyButton = authyButton;
        this.microsoftAuthenticatorButton = microsoftAuthenticatorButton;
        this.duoAuthenticatorButton = duoAuthenticatorButton;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAuthenticatorAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind always receives it; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_authenticator_apps, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view; a layout lacking
     * authyButton throws naming that id, and later ids go unchecked.
     */
    public static FragmentAuthenticatorAppsBinding bind(View rootView) {
        ShapeableImageView googleAuthenticatorButton = rootView.findViewById(R.id.googleAuthenticatorButton);
        if (googleAuthenticatorButton == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.googleAuthenticatorButton));
        }
        ShapeableImageView authyButton = rootView.findViewById(R.id.authyButton);
        if (authyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.authyButton));
        }
        ShapeableImageView microsoftAuthenticatorButton = rootView.findViewById(R.id.microsoftAuthenticatorButton);
        if (microsoftAuthenticatorButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.microsoftAuthenticatorButton));
        }
        ShapeableImageView duoAuthenticatorButton = rootView.findViewById(R.id.duoAuthenticatorButton);
        if (duoAuthenticatorButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.duoAuthenticatorButton));
        }
        ProgressButton continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        // The cast assumes the root view is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentAuthenticatorAppsBinding((LinearLayout) rootView, googleAuthenticatorButton, authyButton, microsoftAuthenticatorButton, duoAuthenticatorButton, continueButton);
    }
}
