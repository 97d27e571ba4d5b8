/*
 * Collects a Boolean flow into the visibility of one promo banner, and the banner is fixed at
 * construction by kind.
 */
package app.core;

import android.view.View;

import com.caltarex.vpn.profile.ProfileSettingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows or hides the closeable banners of profile settings: kind 0 the upgrade banner, 1 the
 * browser cross-promo banner.
 */
public final class ProfileDialogCallback implements Function2Callback {
    public final ProfileSettingsFragment fragment;
    public final int kind;

    public ProfileDialogCallback(ProfileSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FragmentProfileSettingsBinding binding = this.fragment.getBinding();
        // Any kind other than 0 selects alohaBanner, not only 1.
        View banner = this.kind == 0 ? binding.upgradeBanner : binding.alohaBanner;
        // false uses GONE, so the hidden banner also gives up its layout space.
        banner.setVisibility(((Boolean) value) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
