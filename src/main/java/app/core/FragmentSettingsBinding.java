/*
 * Binds the settings hub layout's views to typed fields once, so callers reach each row without
 * repeated lookups. bind looks up every required child by id in a fixed order and stops at the
 * first one that is missing. If all are found, it builds the binding with the root cast to
 * ScrollView, and getRoot returns that root. The instance holds nothing beyond these final
 * references.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.settings.core.view.SettingsFooterView;
import com.caltarex.vpn.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the settings hub layout fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    private final ScrollView rootView;
    public final LinearLayoutCompat aboutItem;
    public final ConstraintLayout bannerContainer;
    public final LinearLayoutCompat helpItem;
    public final LinearLayoutCompat premiumItem;
    public final View premiumItemSeparator;
    public final LinearLayoutCompat privacyItem;
    public final LinearLayoutCompat privacyPolicyItem;
    public final LinearLayoutCompat profileItem;
    public final LinearLayoutCompat rateUsItem;
    public final SettingsFooterView socialLinks;
    public final LinearLayoutCompat termsItem;
    public final MaterialTextView vpnItemTitle;

    /**
     * Private so that instances come only from bind, which guarantees every field is non-null.
     */
    private FragmentSettingsBinding(ScrollView rootView, LinearLayoutCompat aboutItem, ConstraintLayout bannerContainer, LinearLayoutCompat helpItem, LinearLayoutCompat premiumItem, View premiumItemSeparator, LinearLayoutCompat privacyItem, LinearLayoutCompat privacyPolicyItem, LinearLayoutCompat profileItem, LinearLayoutCompat rateUsItem, SettingsFooterView socialLinks, LinearLayoutCompat termsItem, MaterialTextView vpnItemTitle) {
        this.rootView = rootView;
        this.aboutItem = aboutItem;
        this.bannerContainer = bannerContainer;
        this.helpItem = helpItem;
        this.premiumItem = premiumItem;
        this.premiumItemSeparator = premiumItemSeparator;
        this.privacyItem = privacyItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.profileItem = profileItem;
        this.rateUsItem = rateUsItem;
        this.socialLinks = socialLinks;
        this.termsItem = termsItem;
        this.vpnItemTitle = vpnItemTitle;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: rootView must be a ScrollView that contains every listed id. The cast happens
     * only after all lookups succeed, so a missing child is reported before any
     * ClassCastException.
     */
    public static FragmentSettingsBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // The labeled block is the single failure exit: each null check breaks out, skips the
        // constructor call and falls through to the error below.
        missingId:
        {
            // Lookups run in this order. If both helpItem and termsItem are missing, only helpItem
            // is reported, because the first break ends the search.
            id = R.id.aboutItem;
            LinearLayoutCompat aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) break missingId;
            id = R.id.bannerContainer;
            ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) break missingId;
            id = R.id.helpItem;
            LinearLayoutCompat helpItem = ViewBindings.findChildViewById(rootView, id);
            if (helpItem == null) break missingId;
            id = R.id.premiumItem;
            LinearLayoutCompat premiumItem = ViewBindings.findChildViewById(rootView, id);
            if (premiumItem == null) break missingId;
            id = R.id.premiumItemSeparator;
            View premiumItemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (premiumItemSeparator == null) break missingId;
            id = R.id.privacyItem;
            LinearLayoutCompat privacyItem = ViewBindings.findChildViewById(rootView, id);
            if (privacyItem == null) break missingId;
            id = R.id.privacyPolicyItem;
            LinearLayoutCompat privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyItem == null) break missingId;
            id = R.id.profileItem;
            LinearLayoutCompat profileItem = ViewBindings.findChildViewById(rootView, id);
            if (profileItem == null) break missingId;
            id = R.id.rateUsItem;
            LinearLayoutCompat rateUsItem = ViewBindings.findChildViewById(rootView, id);
            if (rateUsItem == null) break missingId;
            id = R.id.socialLinks;
            SettingsFooterView socialLinks = ViewBindings.findChildViewById(rootView, id);
            if (socialLinks == null) break missingId;
            id = R.id.termsItem;
            LinearLayoutCompat termsItem = ViewBindings.findChildViewById(rootView, id);
            if (termsItem == null) break missingId;
            id = R.id.vpnItemTitle;
            MaterialTextView vpnItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (vpnItemTitle == null) break missingId;
            // Reached only when all twelve children were found.
            return new FragmentSettingsBinding((ScrollView) rootView, aboutItem, bannerContainer, helpItem, premiumItem, premiumItemSeparator, privacyItem, privacyPolicyItem, profileItem, rateUsItem, socialLinks, termsItem, vpnItemTitle);
        }
        // Turns the numeric id into its resource name for a readable message. getResourceName
        // throws its own exception if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the broken layout contract with a message such as "Missing required view with
        // ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
