/*
 * Builds the privacy settings screen: a list of seven feature cards drawn by an item adapter,
 * three setting rows for UX improvement, crash reporting and opt-out, and two row descriptions
 * filled with the application name. The view model is created lazily on first use, and the view
 * binding is read through a delegate keyed by a static property reference. observeViewModel starts
 * four collection jobs, each pairing one view model state flow with a collector that holds this
 * fragment. onStart refreshes the opt-out row from the shared opt-out preference every time the
 * screen starts.
 */
package com.caltarex.vpn.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.settings.core.view.SettingItemView;
import com.caltarex.vpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppScope;
import app.core.BaseBindingFragment;
import app.core.BindingFactory;
import app.core.BindingPropertyReference;
import app.core.ClickDispatcher;
import app.core.CoreHelpers;
import app.core.CrashReportingCollectJob;
import app.core.DispatchLambda;
import app.core.FeatureItem;
import app.core.FeatureRenderer;
import app.core.ViewActionHandler;
import app.core.FragmentOwnerProvider;
import app.core.PrivacySettingsBinding;
import app.core.FragmentStateCollector;
import app.core.ItemAdapter;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import app.core.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import app.core.ListUtils;
import app.core.OptOutCollectJob;
import app.core.OptOutPreferences;
import app.core.PrivacyClickListener;
import app.core.PrivacyStateCollector;
import app.core.PrivacySettingsViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.core.UxImprovementCollectJob;
import app.core.ViewBindingDelegate;
import androidx.lifecycle.ViewModelLazy;
import app.core.ViewModelOwnerProvider;
import app.core.ViewModelSupplier;
import app.core.VpnStateCollectJob;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PrivacySettingsFragment extends BaseBindingFragment {
    /**
     * Holds the one property reference that the binding delegate takes as its key; it is built
     * once in the static block, and getBinding always passes element 0.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Resolves the view model only on the first getViewModel call; later calls return the same
     * instance.
     */
    public final ViewModelLazy viewModelDelegate;
    public final ViewBindingDelegate bindingDelegate;
    /**
     * The adapter is created with the fragment, not with each view, so its renderers and items
     * outlive a destroyed view and are reused when the view is created again.
     */
    public final ItemAdapter adapter;

    static {
        // The descriptor string names getBinding and its return type, which is the property the
        // binding delegate is read through.
        BindingPropertyReference bindingReference = new BindingPropertyReference(PrivacySettingsFragment.class, "getBinding()Lcom/caltarex/vpn/databinding/FragmentPrivacySettingsBinding;");
        JvmClassMapping.factory.getClass();
        bindingProperties = new KProperty[]{bindingReference};
    }

    public PrivacySettingsFragment() {
        super(R.layout.fragment_privacy_settings);
        // NONE mode takes no lock, so the first read of this lazy must not race with another
        // thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(new FragmentOwnerProvider(this, 22), 14));
        // The three suppliers after the class give the view model store, the factory and the
        // creation extras, and all of them draw on the one lazy value above.
        this.viewModelDelegate = new ViewModelLazy(JvmClassMapping.getKClass(PrivacySettingsViewModel.class), new ViewModelSupplier(lazy, 24), new ViewModelOwnerProvider(this, lazy, 6), new ViewModelSupplier(lazy, 25));
        this.bindingDelegate = AppScope.viewBinding(this, BindingFactory.BINDER, new DispatchLambda(14));
        this.adapter = new ItemAdapter();
    }

    @Override
    public final void onBindingViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onBindingViewCreated(view, bundle);
        PrivacySettingsBinding binding = getBinding();
        // 2 = View.OVER_SCROLL_NEVER
        binding.recyclerView.setOverScrollMode(2);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        FeatureRenderer featureRenderer = new FeatureRenderer(requireContext, new ViewActionHandler(this, 10));
        ItemAdapter itemAdapter = this.adapter;
        itemAdapter.getClass();
        // Register the feature renderer for view type 0 unless one is already set
        SparseArray renderers = itemAdapter.renderers;
        // Because the adapter lives in a field, a second view creation finds type 0 already filled
        // and keeps the renderer made the first time, with that time's context and action handler.
        if (renderers.get(0) == null) {
            if (renderers.get(0) != null) {
                throw new RuntimeException("ViewRenderer already exist with this type: 0");
            }
            renderers.put(0, featureRenderer);
        }
        // The adapter is attached while still empty; the items are put in below, and
        // notifyItemsChanged then redraws them.
        getBinding().recyclerView.setAdapter(itemAdapter);
        // Each card takes a title string, a description string and one illustration in two
        // drawables, a 160 and an 80 variant by name.
        FeatureItem[] featureItemArr = new FeatureItem[7];
        featureItemArr[0] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_traffic, com.caltarex.resources.R.string.vpn_settings_feature_traffic_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_window_infinity_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_window_infinity_80);
        featureItemArr[1] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_tracking, com.caltarex.resources.R.string.vpn_settings_feature_tracking_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_lens_cross_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_lens_cross_80);
        featureItemArr[2] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_logs, com.caltarex.resources.R.string.vpn_settings_feature_logs_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_list_check_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_list_check_80);
        featureItemArr[3] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_data, com.caltarex.resources.R.string.vpn_settings_feature_data_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_data_cross_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_data_cross_80);
        featureItemArr[4] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_encrypted, com.caltarex.resources.R.string.vpn_settings_feature_encrypted_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_encryption_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_encryption_80);
        featureItemArr[5] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_bandwidth, com.caltarex.resources.R.string.vpn_settings_feature_bandwidth_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_bandwidth_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_bandwidth_80);
        featureItemArr[6] = new FeatureItem(com.caltarex.resources.R.string.vpn_settings_feature_dns, com.caltarex.resources.R.string.vpn_settings_feature_dns_description, com.caltarex.resource.illustrations.aloha.R.drawable.img_window_lock_160, com.caltarex.resource.illustrations.aloha.R.drawable.img_window_lock_80);
        List list = ListUtils.asList(featureItemArr);
        ArrayList items = itemAdapter.items;
        // Clearing first keeps the list at seven entries when the view is created again; without
        // it, a second view creation would append another seven, leaving 14.
        items.clear();
        items.addAll(list);
        // Items are changed in place in the adapter's own list, so this notify call is what tells
        // the recycler view to redraw them.
        itemAdapter.notifyItemsChanged();
        PrivacySettingsBinding privacyBinding = getBinding();
        SettingItemView settingItemView = privacyBinding.uxImprovementSetting;
        Intrinsics.checkNotNullExpressionValue(settingItemView, "uxImprovementSetting");
        // The two toggle rows share one listener class, told apart by the index 0 or 1, and both
        // receive the binding; the opt-out row uses a separate dispatcher.
        CoreHelpers.setNamedOnClickListener(settingItemView, new PrivacyClickListener(this, privacyBinding, 0));
        SettingItemView settingItemView2 = privacyBinding.crashReportingSetting;
        Intrinsics.checkNotNullExpressionValue(settingItemView2, "crashReportingSetting");
        CoreHelpers.setNamedOnClickListener(settingItemView2, new PrivacyClickListener(this, privacyBinding, 1));
        SettingItemView settingItemView3 = privacyBinding.optOutSetting;
        Intrinsics.checkNotNullExpressionValue(settingItemView3, "optOutSetting");
        CoreHelpers.setNamedOnClickListener(settingItemView3, new ClickDispatcher(this, 11));
        SettingItemView settingItemView4 = getBinding().uxImprovementSetting;
        String string = getString(com.caltarex.resources.R.string.settings_privacy_ux_improvement_description);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The description strings are format patterns: a placeholder such as %s in the pattern is
        // replaced by the application name string.
        Object[] objArr = {getString(com.caltarex.resources.R.string.application_name_placeholder_value)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        settingItemView4.setDescription(format);
        SettingItemView settingItemView5 = getBinding().crashReportingSetting;
        String string2 = getString(com.caltarex.resources.R.string.settings_privacy_crash_reporting_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Object[] objArr2 = {getString(com.caltarex.resources.R.string.application_name_placeholder_value)};
        String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
        settingItemView5.setDescription(format2);
    }

    @Override
    public final void observeViewModel() {
        PrivacySettingsViewModel viewModel = getViewModel();
        PrivacyStateCollector uxImprovementCollector = new PrivacyStateCollector(this, 0);
        // All four jobs are launched on this fragment with the same arguments; collectors 0, 1 and
        // 2 share one class for UX improvement, crash reporting and opt-out, while the VPN state
        // uses a separate collector class with index 5.
        AppScope.launch(this, null, null, new UxImprovementCollectJob(viewModel.uxImprovementState, uxImprovementCollector, null), 3);
        PrivacySettingsViewModel viewModel2 = getViewModel();
        PrivacyStateCollector crashReportingCollector = new PrivacyStateCollector(this, 1);
        AppScope.launch(this, null, null, new CrashReportingCollectJob(viewModel2.crashReportingState, crashReportingCollector, null), 3);
        StateFlow vpnState = getViewModel().vpnState;
        FragmentStateCollector vpnStateCollector = new FragmentStateCollector(this, 5);
        AppScope.launch(this, null, null, new VpnStateCollectJob(vpnState, vpnStateCollector, null), 3);
        PrivacySettingsViewModel viewModel3 = getViewModel();
        PrivacyStateCollector optOutCollector = new PrivacyStateCollector(this, 2);
        AppScope.launch(this, null, null, new OptOutCollectJob(viewModel3.optOutState, optOutCollector, null), 3);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.title_privacy);
    }

    public final PrivacySettingsBinding getBinding() {
        // Every call goes through the delegate rather than a cached field, so the binding always
        // belongs to the current view.
        return (PrivacySettingsBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final PrivacySettingsViewModel getViewModel() {
        return (PrivacySettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The opt-out flag is read straight from the OptOutPreferences singleton through its delegate
     * and the fourth property reference, not from the view model.
     */
    public final void updateOptOutSetting() {
        SettingItemView settingItemView = getBinding().optOutSetting;
        OptOutPreferences optOutPreferences = OptOutPreferences.INSTANCE;
        optOutPreferences.getClass();
        boolean enabled;
        // When the flag is true the row shows the completed title and is disabled, so a finished
        // opt-out can't be started again; otherwise it shows the normal title and takes taps.
        if (((Boolean) OptOutPreferences.optOutDelegate.getValue(optOutPreferences, OptOutPreferences.properties[3])).booleanValue()) {
            String string = getString(com.caltarex.resources.R.string.settings_privacy_opt_out_completed_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            settingItemView.setTitle(string);
            enabled = false;
        } else {
            String string2 = getString(com.caltarex.resources.R.string.settings_privacy_opt_out_title);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            settingItemView.setTitle(string2);
            enabled = true;
        }
        settingItemView.setEnabled(enabled);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Running on every start re-reads the preference, so the row matches its current value
        // whenever the user comes back to this screen.
        updateOptOutSetting();
    }
}
