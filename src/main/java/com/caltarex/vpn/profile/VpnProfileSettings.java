/*
 * Builds this view model's banner state by merging three flows into bannerFlow. One comes from a
 * PreferenceChangeFlowCoroutine bound to this view model. One is built on the
 * "isUpgradeBannerHidden" key and passed through collectInBackground in the view model scope, with
 * appPreferences.isUpgradeBannerHidden2() as its third argument. One is built on the
 * "isBrowserCrossPromoBannerHidden" key. getViewContext reads the static context held by
 * CoroutineViewUtils.
 */
package com.caltarex.vpn.profile;

import android.content.Context;

import unnamed.AppPreferences;
import unnamed.ContentColorFlow;
import unnamed.CoroutineViewUtils;
import unnamed.FlowUtilsKt;
import unnamed.Intrinsics;
import unnamed.ObservableValue;
import unnamed.PreferenceChangeFlowCoroutine;
import unnamed.PreferenceKeyFlow;
import unnamed.PreferenceStateFlow;
import unnamed.ResourceProvider;
import unnamed.VpnProfileSettingsFlow;
import unnamed.ViewModelScopeProvider;

import com.caltarex.profile.settings.ProfileSettingsBaseViewModel;

public final class VpnProfileSettings extends ProfileSettingsBaseViewModel {
    public final AppPreferences preferences;
    public final ResourceProvider flowState;
    public final ObservableValue bannerFlow;

    /**
     * Two promo banner kinds; the constructor reads a separate hidden-flag key for the upgrade
     * banner and for the browser cross-promo banner.
     */
    public enum PromoBannerType {
        UPGRADE_TO_PREMIUM,
        GET_ALOHA_BROWSER;

        PromoBannerType() {
        }
    }

    public VpnProfileSettings() {
        super(0);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        ResourceProvider resourceProvider = new ResourceProvider(0);
        Intrinsics.f(appPreferences, "vpnApplicationPreferences");
        this.preferences = appPreferences;
        this.flowState = resourceProvider;
        // The whole chain is built once, in the constructor, so bannerFlow is wired before
        // anything reads it. Both collections run in this view model's scope, and the outer one
        // passes null as its third argument.
        this.bannerFlow = FlowUtilsKt.collectInBackground(new VpnProfileSettingsFlow(
                FlowUtilsKt.merge(
                        FlowUtilsKt.channelFlowOf(new PreferenceChangeFlowCoroutine(null, this)),
                        FlowUtilsKt.collectInBackground(
                                new PreferenceStateFlow(
                                        FlowUtilsKt.channelFlowOf(new PreferenceKeyFlow("isUpgradeBannerHidden", null)),
                                        this
                                ),
                                ViewModelScopeProvider.a(this),
                                appPreferences.isUpgradeBannerHidden2()
                        ),
                        FlowUtilsKt.channelFlowOf(new ContentColorFlow("isBrowserCrossPromoBannerHidden", null))
                ),
                this
        ), ViewModelScopeProvider.a(this), null);
    }

    @Override
    public final Context getViewContext() {
        Context context = CoroutineViewUtils.appContext;
        // If the static context was never set, Intrinsics.m is called with "context" and the
        // method does not return normally; the throw null raises a NullPointerException if that
        // call returns.
        if (context != null) {
            return context;
        }
        Intrinsics.m("context");
        throw null;
    }
}
