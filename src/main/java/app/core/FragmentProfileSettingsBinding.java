/*
 * Binds the profile settings screen under a ScrollView root: email and subscription-status texts,
 * log-out and reset-password buttons, two promo banners and a nested subscription-card binding.
 * inflate makes the layout unattached, adds it to parent if asked and passes it to bind. bind only
 * casts the result of the shared function.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caltarex.component.banner.LargePromoBanner;
import com.caltarex.vpn.R;

/**
 * View binding of the layout fragment_profile_settings (root ScrollView). bind looks the views up
 * through ProfileBindingFunction.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LargePromoBanner alohaBanner;
    public final TextView email;
    public final AppCompatTextView logOutButton;
    public final AppCompatTextView resetPasswordButton;
    /**
     * A nested binding, so the card's own views are read through its fields.
     */
    public final SubscriptionCardBinding subscriptionCard;
    public final TextView subscriptionStatus;
    public final LargePromoBanner upgradeBanner;

    public FragmentProfileSettingsBinding(ScrollView rootView, LargePromoBanner alohaBanner, TextView email, AppCompatTextView logOutButton, AppCompatTextView resetPasswordButton, SubscriptionCardBinding subscriptionCard, TextView subscriptionStatus, LargePromoBanner upgradeBanner) {
        this.rootView = rootView;
        this.alohaBanner = alohaBanner;
        this.email = email;
        this.logOutButton = logOutButton;
        this.resetPasswordButton = resetPasswordButton;
        this.subscriptionCard = subscriptionCard;
        this.subscriptionStatus = subscriptionStatus;
        this.upgradeBanner = upgradeBanner;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, parent must be non-null. The add happens before binding, so a
     * failed lookup leaves the view already attached.
     */
    public static FragmentProfileSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileSettingsBinding bind(View view) {
        // Throws ClassCastException if INSTANCE.invoke yields something other than this binding.
        return (FragmentProfileSettingsBinding) ProfileBindingFunction.INSTANCE.invoke(view);
    }
}
