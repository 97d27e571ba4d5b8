/*
 * Fragment on the enter-password layout that collects a password, submits it through the continue
 * button and reacts to four view model flows. Text changes go to a PasswordTextWatcher and clicks
 * to a ClickDispatcher, and a clear button is bound to the input. observeState pairs errorFlow,
 * loadingFlow, successFlow and navigationFlow with their observers. As on the confirmation-code
 * screen, the view model's store, extras and factory producers all come from one lazy owner.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClearButtonHelper;
import app.core.ClickDispatcher;
import app.core.CoreHelpers;
import kotlin.reflect.KProperty;
import app.core.EnterPasswordBindingFactory;
import app.core.EnterPasswordViewModel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.SimpleLambda;
import app.core.FragmentEnterPasswordBinding;
import app.core.FragmentUtils;
import app.core.JvmClassMapping;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LazyOwnerAccessor;
import app.core.LazyStoreProvider;
import kotlin.Lazy;
import app.core.OwnerProvider;
import app.core.PasswordErrorCollector;
import app.core.PasswordFragmentCallback;
import app.core.PasswordLoadingCollector;
import app.core.PasswordNavigationCollector;
import app.core.PasswordObserver;
import app.core.PasswordSuccessCollector;
import app.core.PasswordTextWatcher;
import kotlin.reflect.KClass;
import androidx.viewbinding.ViewBinding;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class EnterPasswordFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, EnterPasswordBindingFactory.INSTANCE, new SimpleLambda(7));
    public final ViewModelDelegate viewModel;

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(EnterPasswordFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentEnterPasswordBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public EnterPasswordFragment() {
        super(R.layout.fragment_enter_password);
        OwnerProvider ownerProducer = new OwnerProvider(this, 13);
        Lazy owner = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 8));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(EnterPasswordViewModel.class);
        LazyOwnerAccessor storeProducer = new LazyOwnerAccessor(owner, 14);
        LazyOwnerAccessor extrasProducer = new LazyOwnerAccessor(owner, 15);
        // The factory producer gets the fragment and the shared lazy owner, so it and the two
        // accessors above hold the same owner once it is created.
        LazyStoreProvider factoryProducer = new LazyStoreProvider(this, owner, 2);
        viewModel = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Every binding read in onViewCreated goes through here. It asks the delegate with entry 0 of
     * $$delegatedProperties and throws if the delegate returns null.
     */
    public final FragmentEnterPasswordBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        ViewBinding value = binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentEnterPasswordBinding) value;
    }

    public final EnterPasswordViewModel getViewModel() {
        return (EnterPasswordViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The field is typed as TextView here, which is enough for addTextChangedListener; later
        // reads of the same binding field use the TextInputEditText type.
        TextView inputPassword = getBinding().inputPassword;
        Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
        inputPassword.addTextChangedListener(new PasswordTextWatcher(this, 3));
        ProgressButton continueButton = getBinding().continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoreHelpers.setNamedOnClickListener(continueButton, new ClickDispatcher(this, 6));
        // Enabling error display on the input layout before any error is set keeps room for the
        // error text, so the layout does not change size when an error appears.
        getBinding().inputLayoutPassword.setErrorEnabled(true);
        TextInputEditText inputPassword2 = getBinding().inputPassword;
        Intrinsics.checkNotNullExpressionValue(inputPassword2, "inputPassword");
        // The password field gets focus through FragmentUtils.focusTextAfterDelay, which receives
        // the fragment along with the field.
        FragmentUtils.focusTextAfterDelay(this, inputPassword2);
        TextInputEditText inputPassword3 = getBinding().inputPassword;
        Intrinsics.checkNotNullExpressionValue(inputPassword3, "inputPassword");
        MaterialButton clearPasswordButton = getBinding().clearPasswordButton;
        Intrinsics.checkNotNullExpressionValue(clearPasswordButton, "clearPasswordButton");
        // Binds the clear button to the same password input, read again from the binding for this
        // call.
        ClearButtonHelper.bind(clearPasswordButton, inputPassword3);
    }

    @Override
    public final void observeState() {
        // Collectors launch in the order error, loading, success, navigation; successFlow is an
        // MutableSharedFlow read straight from the view model.
        EnterPasswordViewModel errorViewModel = getViewModel();
        // Each PasswordObserver gets this fragment and an index: 0 for errors, 1 for loading and 2
        // for success. Navigation uses a PasswordFragmentCallback instead.
        PasswordObserver errorObserver = new PasswordObserver(this, 0);
        AppScope.launch(this, null, null, new PasswordErrorCollector(errorViewModel.errorFlow, errorObserver, null), 3);
        EnterPasswordViewModel loadingViewModel = getViewModel();
        PasswordObserver loadingObserver = new PasswordObserver(this, 1);
        AppScope.launch(this, null, null, new PasswordLoadingCollector(loadingViewModel.loadingFlow, loadingObserver, null), 3);
        MutableSharedFlow successFlow = getViewModel().successFlow;
        PasswordObserver successObserver = new PasswordObserver(this, 2);
        AppScope.launch(this, null, null, new PasswordSuccessCollector(successFlow, successObserver, null), 3);
        EnterPasswordViewModel navigationViewModel = getViewModel();
        PasswordFragmentCallback navigationCallback = new PasswordFragmentCallback(this);
        AppScope.launch(this, null, null, new PasswordNavigationCollector(navigationViewModel.navigationFlow, navigationCallback, null), 3);
    }
}
