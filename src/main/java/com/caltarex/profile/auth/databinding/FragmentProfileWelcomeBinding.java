/*
 * Holds the welcome screen's views: the container, the login button, three sign-up views, the
 * terms label and the image, all found by plain findViewById against the root.
 */
package com.caltarex.profile.auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltarex.profile.auth.R;

/**
 * View binding of the layout fragment_profile_welcome (root View): the four sign-up buttons, the
 * terms text, the picture and the container whose minimum height the screen sets.
 */
public final class FragmentProfileWelcomeBinding implements ViewBinding {
    private final View rootView;
    public final ConstraintLayout container;
    public final TextView loginButton;
    /**
     * The sign-up fields are typed as plain View, so each of these ids may sit on any kind of
     * view.
     */
    public final View signUpWithEmailButton;
    public final View signUpWithFacebookButton;
    public final View signUpWithGoogleButton;
    public final TextView termsLabel;
    public final View welcomeImageView;

    /**
     * The constructor is public, so views can also be passed in directly without calling bind.
     */
    public FragmentProfileWelcomeBinding(View rootView, ConstraintLayout container, TextView loginButton, View signUpWithEmailButton, View signUpWithFacebookButton, View signUpWithGoogleButton, TextView termsLabel, View welcomeImageView) {
        this.rootView = rootView;
        this.container = container;
        this.loginButton = loginButton;
        this.signUpWithEmailButton = signUpWithEmailButton;
        this.signUpWithFacebookButton = signUpWithFacebookButton;
        this.signUpWithGoogleButton = signUpWithGoogleButton;
        this.termsLabel = termsLabel;
        this.welcomeImageView = welcomeImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Nothing here checks for null, so a missing id leaves its field null instead of throwing; a
     * wrong view type for container, loginButton or termsLabel throws ClassCastException.
     */
    public static FragmentProfileWelcomeBinding bind(View view) {
        return new FragmentProfileWelcomeBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.loginButton),
            view.findViewById(R.id.signUpWithEmailButton), view.findViewById(R.id.signUpWithFacebookButton),
            view.findViewById(R.id.signUpWithGoogleButton), view.findViewById(R.id.termsLabel), view.findViewById(R.id.welcomeImageView));
    }
}
