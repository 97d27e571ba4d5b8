/*
 * Builds the main settings screen: a column of navigation rows, a premium banner and social
 * network links, each wired to a click handler when the view is created. The view model is
 * resolved lazily on first use, and the view binding is read through a delegate keyed by a static
 * property reference. Premium views follow the view model: the banner's visibility is set once per
 * view from premiumInfoProvider, while the premium row and its separator are checked again against
 * the subscription on each resume. A social link tap opens a view intent, with Facebook trying its
 * app link before the web link.
 */
package com.caltarex.vpn.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltarex.settings.core.SocialLinkType;
import com.caltarex.vpn.R;
import com.google.android.material.textview.MaterialTextView;

import app.core.AppScope;
import app.core.BaseBindingFragment;
import app.core.BindingPropertyReference;
import app.core.CoreHelpers;
import app.core.DispatchLambda;
import app.core.FragmentArgumentsProvider;
import app.core.FragmentSettingsBinding;
import kotlin.Unit;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import app.core.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import app.core.SettingsBindingFactory;
import app.core.SettingsClickListener;
import app.core.SettingsViewModel;
import app.core.SettingsViewModelSupplier;
import app.core.SubscriptionState;
import app.core.ViewBindingDelegate;
import androidx.lifecycle.ViewModelLazy;
import app.core.ViewModelOwnerProvider;
import app.core.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class SettingsFragment extends BaseBindingFragment {
    /**
     * Holds the one property reference the binding delegate is keyed on; getBinding always passes
     * element 0.
     */
    public static final KProperty[] bindingProperties;
    public final ViewModelLazy viewModelDelegate;
    public final ViewBindingDelegate bindingDelegate;

    static {
        BindingPropertyReference bindingReference = new BindingPropertyReference(SettingsFragment.class, "getBinding()Lcom/caltarex/vpn/databinding/FragmentSettingsBinding;");
        JvmClassMapping.factory.getClass();
        bindingProperties = new KProperty[]{bindingReference};
    }

    public SettingsFragment() {
        super(R.layout.fragment_settings);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(new FragmentArgumentsProvider(this, 3), 21));
        // The three suppliers after the class give the view model store, the factory and the
        // creation extras, all drawing on the one lazy value above.
        this.viewModelDelegate = new ViewModelLazy(JvmClassMapping.getKClass(SettingsViewModel.class), new SettingsViewModelSupplier(lazy, 8), new ViewModelOwnerProvider(this, lazy, 12), new SettingsViewModelSupplier(lazy, 9));
        this.bindingDelegate = AppScope.viewBinding(this, SettingsBindingFactory.BINDER, new DispatchLambda(7));
    }

    @Override
    public final void onBindingViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onBindingViewCreated(view, bundle);
        // Every social link tap is routed to onAlohaSocialLinkClicked; the lambda returns Unit
        // because the callback is a Kotlin function type.
        getBinding().socialLinks.setupWith(socialLinkType -> { onAlohaSocialLinkClicked(socialLinkType); return Unit.INSTANCE; });
        ConstraintLayout constraintLayout = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bannerContainer");
        // Nine tappable views share SettingsClickListener, told apart by the index passed, 0 for
        // the banner through 8 for the rate row.
        CoreHelpers.setNamedOnClickListener(constraintLayout, new SettingsClickListener(this, 0));
        LinearLayoutCompat linearLayoutCompat = getBinding().premiumItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "premiumItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat, new SettingsClickListener(this, 1));
        LinearLayoutCompat linearLayoutCompat2 = getBinding().profileItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "profileItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat2, new SettingsClickListener(this, 2));
        LinearLayoutCompat linearLayoutCompat3 = getBinding().privacyItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "privacyItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat3, new SettingsClickListener(this, 3));
        LinearLayoutCompat linearLayoutCompat4 = getBinding().helpItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "helpItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat4, new SettingsClickListener(this, 4));
        LinearLayoutCompat linearLayoutCompat5 = getBinding().termsItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "termsItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat5, new SettingsClickListener(this, 5));
        LinearLayoutCompat linearLayoutCompat6 = getBinding().privacyPolicyItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat6, "privacyPolicyItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat6, new SettingsClickListener(this, 6));
        LinearLayoutCompat linearLayoutCompat7 = getBinding().aboutItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat7, "aboutItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat7, new SettingsClickListener(this, 7));
        LinearLayoutCompat linearLayoutCompat8 = getBinding().rateUsItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat8, "rateUsItem");
        CoreHelpers.setNamedOnClickListener(linearLayoutCompat8, new SettingsClickListener(this, 8));
        ConstraintLayout constraintLayout2 = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "bannerContainer");
        // 0 is VISIBLE and 8 is GONE, so the banner shows only when the user is not premium;
        // because this runs at view creation, a change in premium state shows here only when the
        // view is created again.
        constraintLayout2.setVisibility(!getViewModel().premiumInfoProvider.isPremium() ? 0 : 8);
        MaterialTextView materialTextView = getBinding().vpnItemTitle;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "vpnItemTitle");
        // Aligns the VPN title's text to the current layout direction.
        ViewUtils.alignTextByDirection(materialTextView);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.settings_name);
    }

    public final FragmentSettingsBinding getBinding() {
        return (FragmentSettingsBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LinearLayoutCompat linearLayoutCompat = getBinding().premiumItem;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "premiumItem");
        // This is checked on each resume, so a subscription that became active while another
        // screen was open hides the premium row as soon as this screen returns; the separator
        // below uses the same test, so both show or hide together.
        linearLayoutCompat.setVisibility(!((SubscriptionState) getViewModel().subscription).isActive() ? 0 : 8);
        View view = getBinding().premiumItemSeparator;
        Intrinsics.checkNotNullExpressionValue(view, "premiumItemSeparator");
        view.setVisibility(!((SubscriptionState) getViewModel().subscription).isActive() ? 0 : 8);
    }

    /**
     * Opens the tapped social network: Facebook first through its app link, then any network
     * through its web link.
     */
    public final void onAlohaSocialLinkClicked(SocialLinkType socialLinkType) {
        // Without an activity the fragment is detached, and getString and startActivity would
        // throw, so the tap is ignored.
        if (getActivity() == null) {
            return;
        }
        if (socialLinkType == SocialLinkType.FACEBOOK) {
            try {
                // Only Facebook has an app link; its string resource is parsed into a view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.caltarex.settings.core.R.string.social_app_deeplink_facebook))));
                // Returning here stops the web link from also opening once an app has taken the
                // intent.
                return;
            } catch (Exception e) {
                // No app takes the link: the web link below is opened instead.
            }
        }
        try {
            // Each link type carries its own web address string resource, opened as a view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(socialLinkType.urlStringResId))));
        } catch (Exception e) {
            // A failure is only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
