/*
 * Fragment on the authenticator-apps layout that wires four app image buttons and a continue
 * button to click callbacks and collects two flows of its AuthenticatorAppsViewModel. Button
 * clicks go to ClickCallback instances told apart by index. uiState updates go to a
 * DispatchingCallback and navigationFlow events to an AuthenticatorAppsDispatcher. The view model
 * comes from a ViewModelDelegate whose store and extras producers share one lazy owner, and
 * getViewModel reads it through that delegate on each call.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable;

import android.os.Bundle;
import android.view.View;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.AppScope;
import app.core.AuthenticatorAppsBindingFactory;
import app.core.AuthenticatorAppsCollector;
import app.core.AuthenticatorAppsDispatcher;
import app.core.AuthenticatorAppsOwnerViewModel;
import app.core.AuthenticatorAppsStateCollector;
import app.core.AuthenticatorAppsViewModel;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClickCallback;
import app.core.CoreHelpers;
import kotlin.reflect.KProperty;
import app.core.DispatchingCallback;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.FragmentActionCallback;
import app.core.SimpleLambda;
import app.core.FragmentAuthenticatorAppsBinding;
import app.core.JvmClassMapping;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LazyOwnerAccessor;
import kotlin.Lazy;
import app.core.OwnerProvider;
import app.core.OwnerViewModelDelegate;
import kotlin.reflect.KClass;
import androidx.viewbinding.ViewBinding;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import app.core.NavArgsLazy;
import app.core.AuthenticatorAppsFragmentArgs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AuthenticatorAppsFragment extends BaseFragment {
    /**
     * Holds the binding property reference; onViewCreated reads entry 0 to query the binding
     * delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, AuthenticatorAppsBindingFactory.INSTANCE, new SimpleLambda(7));
    /**
     * Resolves an AuthenticatorAppsOwnerViewModel through an OwnerProvider bound to this fragment,
     * separate from the screen view model built in the constructor.
     */
    public final OwnerViewModelDelegate ownerViewModel = new OwnerViewModelDelegate(JvmClassMapping.getKotlinClass(AuthenticatorAppsOwnerViewModel.class), new OwnerProvider(this, 0));
    public final ViewModelDelegate viewModel;
    /**
     * The supplier calls requireArguments, which throws IllegalStateException if no arguments
     * bundle was set on the fragment.
     */
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(AuthenticatorAppsFragmentArgs.class), () -> requireArguments());

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(AuthenticatorAppsFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentAuthenticatorAppsBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public AuthenticatorAppsFragment() {
        super(R.layout.fragment_authenticator_apps);
        FragmentActionCallback factoryProducer = new FragmentActionCallback(this, 1);
        OwnerProvider ownerProducer = new OwnerProvider(this, 1);
        // Both LazyOwnerAccessor instances wrap this one lazy owner, so the view model's store and
        // creation extras come from the same owner, created on first access.
        Lazy owner = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 0));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(AuthenticatorAppsViewModel.class);
        LazyOwnerAccessor storeProducer = new LazyOwnerAccessor(owner, 0);
        LazyOwnerAccessor extrasProducer = new LazyOwnerAccessor(owner, 1);
        viewModel = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reads the binding once through the delegate instead of through a getBinding helper, then
        // takes every button from that single binding object.
        KProperty property = $$delegatedProperties[0];
        ViewBinding value = binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        FragmentAuthenticatorAppsBinding appsBinding = (FragmentAuthenticatorAppsBinding) value;
        // Each of the five buttons gets its own ClickCallback built with this fragment and a
        // distinct index: 0 for Google Authenticator through 3 for Duo, and 4 for continue.
        ShapeableImageView googleAuthenticatorButton = appsBinding.googleAuthenticatorButton;
        Intrinsics.checkNotNullExpressionValue(googleAuthenticatorButton, "googleAuthenticatorButton");
        CoreHelpers.setNamedOnClickListener(googleAuthenticatorButton, new ClickCallback(this, 0));
        ShapeableImageView authyButton = appsBinding.authyButton;
        Intrinsics.checkNotNullExpressionValue(authyButton, "authyButton");
        CoreHelpers.setNamedOnClickListener(authyButton, new ClickCallback(this, 1));
        ShapeableImageView microsoftAuthenticatorButton = appsBinding.microsoftAuthenticatorButton;
        Intrinsics.checkNotNullExpressionValue(microsoftAuthenticatorButton, "microsoftAuthenticatorButton");
        CoreHelpers.setNamedOnClickListener(microsoftAuthenticatorButton, new ClickCallback(this, 2));
        ShapeableImageView duoAuthenticatorButton = appsBinding.duoAuthenticatorButton;
        Intrinsics.checkNotNullExpressionValue(duoAuthenticatorButton, "duoAuthenticatorButton");
        CoreHelpers.setNamedOnClickListener(duoAuthenticatorButton, new ClickCallback(this, 3));
        ProgressButton continueButton = appsBinding.continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoreHelpers.setNamedOnClickListener(continueButton, new ClickCallback(this, 4));
    }

    @Override
    public final void observeState() {
        // Launches two collectors on this fragment: uiState feeds a DispatchingCallback and
        // navigationFlow feeds an AuthenticatorAppsDispatcher. getViewModel is called once for
        // each flow.
        MutableSharedFlow uiState = getViewModel().uiState;
        DispatchingCallback uiStateCallback = new DispatchingCallback(this, 1);
        AppScope.launch(this, null, null, new AuthenticatorAppsCollector(uiState, uiStateCallback, null), 3);
        AuthenticatorAppsViewModel appsViewModel = getViewModel();
        AuthenticatorAppsDispatcher navigationDispatcher = new AuthenticatorAppsDispatcher(this);
        AppScope.launch(this, null, null, new AuthenticatorAppsStateCollector(appsViewModel.navigationFlow, navigationDispatcher, null), 3);
    }

    /**
     * Reads the view model through the delegate built in the constructor and casts it to
     * AuthenticatorAppsViewModel.
     */
    public final AuthenticatorAppsViewModel getViewModel() {
        return (AuthenticatorAppsViewModel) viewModel.getValue();
    }
}
