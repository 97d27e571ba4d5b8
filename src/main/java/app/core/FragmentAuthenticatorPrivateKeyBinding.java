/*
 * Holds the views of the authenticator private-key screen: a tab strip, the key text, a QR image,
 * an export button and a continue button. inflate builds the layout detached and then defers to
 * bind. bind looks up each required child by id and fails fast on the first one absent, so a built
 * binding never has a null view field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_authenticator_private_key (root LinearLayout).
 */
public final class FragmentAuthenticatorPrivateKeyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which callers read
     * directly.
     */
    private final LinearLayout rootView;
    public final TabLayout tabsLayout;
    public final MaterialTextView privateKey;
    public final AppCompatImageView qrCode;
    public final MaterialButton exportKeyButton;
    public final ProgressButton continueButton;

    public FragmentAuthenticatorPrivateKeyBinding(LinearLayout rootView, TabLayout tabsLayout, MaterialTextView privateKey, AppCompatImageView qrCode, MaterialButton exportKeyButton, ProgressButton continueButton) {
        this.rootView = rootView;
        this.tabsLayout = tabsLayout;
        this.privateKey = privateKey;
        this.qrCode = qrCode;
        this.exportKeyButton = exportKeyButton;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since the view is added to it by hand
     * after inflating with attachment off.
     */
    public static FragmentAuthenticatorPrivateKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout parameters, while the add itself is
        // left to the branch below.
        View root = inflater.inflate(R.layout.fragment_authenticator_private_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in the order tab strip, key, QR code, export, continue, and the exception
     * names the first missing id through its resource name. For example, a layout lacking both
     * qrCode and exportKeyButton reports only qrCode.
     */
    public static FragmentAuthenticatorPrivateKeyBinding bind(View rootView) {
        TabLayout tabsLayout = rootView.findViewById(R.id.tabsLayout);
        if (tabsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabsLayout));
        }
        MaterialTextView privateKey = rootView.findViewById(R.id.privateKey);
        if (privateKey == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.privateKey));
        }
        AppCompatImageView qrCode = rootView.findViewById(R.id.qrCode);
        if (qrCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.qrCode));
        }
        MaterialButton exportKeyButton = rootView.findViewById(R.id.exportKeyButton);
        if (exportKeyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exportKeyButton));
        }
        ProgressButton continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        // The cast requires rootView to be a LinearLayout; any other root type throws
        // ClassCastException here, after all lookups have succeeded.
        return new FragmentAuthenticatorPrivateKeyBinding((LinearLayout) rootView, tabsLayout, privateKey, qrCode, exportKeyButton, continueButton);
    }
}
