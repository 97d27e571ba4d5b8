/*
 * Fragment that shows an authenticator private key as text or as a QR code, chosen by the selected
 * tab's position. It fills the key text from its view model, wires the continue and export buttons
 * and the toolbar close menu, and collects the view model's stateFlow. Collection runs in the
 * scope from viewLifecycleScope. updateForTab recomputes the visibility of the text, export button
 * and QR code. It runs once for the tab selected when the view is created, and a TabChangeListener
 * is registered for later tab changes.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.core.ActionClickListener;
import app.core.AppScope;
import app.core.AuthenticatorPrivateKeyBindingFactory;
import app.core.AuthenticatorPrivateKeyCompanion;
import app.core.AuthenticatorPrivateKeyOwnerViewModel;
import app.core.AuthenticatorPrivateKeyViewModel;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.CoreHelpers;
import kotlin.reflect.KProperty;
import app.core.DispatchingCallback;
import app.core.FragmentActionCallback;
import app.core.SimpleLambda;
import app.core.FragmentAuthenticatorPrivateKeyBinding;
import app.core.FragmentUtils;
import app.core.IntentUtils;
import app.core.JvmClassMapping;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LazyOwnerAccessor;
import kotlin.Lazy;
import app.core.MenuItemDispatcher;
import app.core.OwnerProvider;
import app.core.OwnerViewModelDelegate;
import kotlin.reflect.KClass;
import app.core.StateCollector;
import app.core.TabChangeListener;
import androidx.viewbinding.ViewBinding;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import app.core.NavArgsLazy;
import app.core.AuthenticatorPrivateKeyFragmentArgs;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AuthenticatorPrivateKeyFragment extends BaseFragment {
    /**
     * Tab positions compared with TabLayout.Tab.getPosition in updateForTab: the text page is at
     * position 0 and the QR code page at 1.
     */
    private static final int PAGE_PRIVATE_KEY_QR_CODE = 1;
    private static final int PAGE_PRIVATE_KEY_TEXT = 0;
    public static final KProperty[] $$delegatedProperties;
    public static final AuthenticatorPrivateKeyCompanion Companion;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, AuthenticatorPrivateKeyBindingFactory.INSTANCE, new SimpleLambda(7));
    public final ViewModelDelegate viewModel;
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(AuthenticatorPrivateKeyFragmentArgs.class), () -> requireArguments());
    /**
     * Assigned at the end of the constructor, after the screen view model delegate, through an
     * OwnerProvider bound to this fragment.
     */
    public final OwnerViewModelDelegate ownerViewModel;

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(AuthenticatorPrivateKeyFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentAuthenticatorPrivateKeyBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
        Companion = new AuthenticatorPrivateKeyCompanion();
    }

    public AuthenticatorPrivateKeyFragment() {
        super(R.layout.fragment_authenticator_private_key);
        FragmentActionCallback factoryProducer = new FragmentActionCallback(this, 2);
        OwnerProvider ownerProducer = new OwnerProvider(this, 3);
        // The store and extras accessors both wrap this one lazy owner, created on first access,
        // so the view model's store and extras come from the same owner.
        Lazy owner = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 1));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(AuthenticatorPrivateKeyViewModel.class);
        LazyOwnerAccessor storeProducer = new LazyOwnerAccessor(owner, 2);
        LazyOwnerAccessor extrasProducer = new LazyOwnerAccessor(owner, 3);
        viewModel = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ownerViewModel = new OwnerViewModelDelegate(JvmClassMapping.getKotlinClass(AuthenticatorPrivateKeyOwnerViewModel.class), new OwnerProvider(this, 2));
    }

    public final FragmentAuthenticatorPrivateKeyBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        ViewBinding value = binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentAuthenticatorPrivateKeyBinding) value;
    }

    public final AuthenticatorPrivateKeyViewModel getViewModel() {
        return (AuthenticatorPrivateKeyViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentAuthenticatorPrivateKeyBinding keyBinding = getBinding();
        AuthenticatorPrivateKeyViewModel keyViewModel = getViewModel();
        // The key text is set before any tab logic runs, so the text view already holds the key
        // whichever tab is shown first.
        keyBinding.privateKey.setText(keyViewModel.privateKey);
        ProgressButton continueButton = getBinding().continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoreHelpers.setNamedOnClickListener(continueButton, new ActionClickListener(this, 0));
        MaterialButton exportKeyButton = getBinding().exportKeyButton;
        Intrinsics.checkNotNullExpressionValue(exportKeyButton, "exportKeyButton");
        CoreHelpers.setNamedOnClickListener(exportKeyButton, new ActionClickListener(this, 1));
        FragmentAuthenticatorPrivateKeyBinding tabsBinding = getBinding();
        TabChangeListener tabListener = new TabChangeListener(this, 0);
        // Registers the tab selection listener only once (addOnTabSelectedListener skips a repeat)
        tabsBinding.tabsLayout.addOnTabSelectedListener(tabListener);
        FragmentAuthenticatorPrivateKeyBinding selectedBinding = getBinding();
        // Applies the visibility rules to the tab already selected, since adding the listener does
        // not deliver a selection event for it. With no selected tab, getSelectedTabPosition gives
        // -1, getTabAt returns null and the null check throws.
        int selectedTabPosition = getBinding().tabsLayout.getSelectedTabPosition();
        TabLayout.Tab selectedTab = selectedBinding.tabsLayout.getTabAt(selectedTabPosition);
        Intrinsics.checkNotNull(selectedTab);
        updateForTab(selectedTab);
    }

    @Override
    public final void observeState() {
        AuthenticatorPrivateKeyViewModel keyViewModel = getViewModel();
        // Unlike the other screens, this collector is launched in the scope from
        // viewLifecycleScope, passed to AppScope.launch in place of the fragment. stateFlow feeds
        // a DispatchingCallback.
        LifecycleCoroutineScope scope = FragmentUtils.viewLifecycleScope(this);
        DispatchingCallback stateCallback = new DispatchingCallback(this, 2);
        AppScope.launch(scope, null, null, new StateCollector(keyViewModel.stateFlow, stateCallback, null), 3);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // Inflates the shared close menu from the component module and routes its item clicks to a
        // MenuItemDispatcher.
        toolbar.inflateMenu(com.caltarex.component.R.menu.menu_close);
        CoreHelpers.setToolbarMenuListener(toolbar, new MenuItemDispatcher(this, 1));
    }

    /**
     * Rules by the tab position: 0 shows the key text and, with a positive resolver count for exportIntent,
     * the export button; 1 shows only the QR code; any other value hides all three. Example: position 0
     * with zero resolvers shows the text alone.
     */
    public final void updateForTab(TabLayout.Tab tab) {
        // isTextPage drives both the key text and the export button. For example, position 1 gives
        // false, which hides the text and the export button, while the check at the end shows the
        // QR code.
        boolean isTextPage = false;
        if (tab.getPosition() == PAGE_PRIVATE_KEY_TEXT) {
            isTextPage = true;
        }
        View privateKey = getBinding().privateKey;
        Intrinsics.checkNotNullExpressionValue(privateKey, "privateKey");
        // The visibility values are View.VISIBLE (0) and View.GONE (8), so hidden views take no
        // layout space.
        privateKey.setVisibility(isTextPage ? 0 : 8);
        View exportKeyButton = getBinding().exportKeyButton;
        Intrinsics.checkNotNullExpressionValue(exportKeyButton, "exportKeyButton");
        int exportKeyVisibility;
        if (isTextPage) {
            AuthenticatorPrivateKeyViewModel keyViewModel = getViewModel();
            keyViewModel.exportHelper.getClass();
            // The export button is shown on the text page only when the resolver count is positive
            if (IntentUtils.countResolvers(keyViewModel.exportIntent) > 0) {
                exportKeyVisibility = 0;
            } else {
                exportKeyVisibility = 8;
            }
        } else {
            // Off the text page the button is hidden without querying the resolver count.
            exportKeyVisibility = 8;
        }
        exportKeyButton.setVisibility(exportKeyVisibility);
        View qrCode = getBinding().qrCode;
        Intrinsics.checkNotNullExpressionValue(qrCode, "qrCode");
        // Tested against position 1 directly rather than through isTextPage, so the QR code and
        // the key text are never visible together.
        qrCode.setVisibility(tab.getPosition() != PAGE_PRIVATE_KEY_QR_CODE ? 8 : 0);
    }
}
