/*
 * Fragment on the enter-confirmation-code layout that takes a code through a number input view,
 * submits it through the continue button and reacts to four flows of its
 * EnterConfirmationCodeViewModel. The number input and the toolbar close menu each get their own
 * ConfirmationCodeListener, and the continue button gets a ClickDispatcher. observeState pairs
 * codeState, a mapped confirmationFlow, errorFlow and backupFlow with their observers. The view
 * model delegate builds its store, extras and factory producers from one lazy owner.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.R;
import com.google.android.material.textfield.TextInputEditText;

import app.core.AppScope;
import app.core.BackupCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClickDispatcher;
import app.core.CodeStateCollector;
import app.core.ConfirmationCodeBase;
import app.core.ConfirmationCodeListener;
import app.core.ConfirmationCodeObserver;
import app.core.ConfirmationErrorObserver;
import app.core.ConfirmationFlowCollector;
import app.core.CoreHelpers;
import kotlin.reflect.KProperty;
import app.core.EnterConfirmationCodeBindingFactory;
import app.core.EnterConfirmationCodeViewModel;
import app.core.ErrorFlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.FlowMapper;
import app.core.SimpleLambda;
import app.core.FragmentEnterConfirmationCodeBinding;
import app.core.JvmClassMapping;
import app.core.UiExtensions;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LazyOwnerAccessor;
import app.core.LazyStoreProvider;
import kotlin.Lazy;
import app.core.OwnerProvider;
import kotlin.reflect.KClass;
import androidx.viewbinding.ViewBinding;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class EnterConfirmationCodeFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, EnterConfirmationCodeBindingFactory.INSTANCE, new SimpleLambda(7));
    public final ViewModelDelegate viewModel;

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(EnterConfirmationCodeFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentEnterConfirmationCodeBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public EnterConfirmationCodeFragment() {
        super(R.layout.fragment_enter_confirmation_code);
        OwnerProvider ownerProducer = new OwnerProvider(this, 12);
        Lazy owner = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 7));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(EnterConfirmationCodeViewModel.class);
        LazyOwnerAccessor storeProducer = new LazyOwnerAccessor(owner, 12);
        LazyOwnerAccessor extrasProducer = new LazyOwnerAccessor(owner, 13);
        // Unlike the screens that use FragmentActionCallback, the factory producer here is a
        // LazyStoreProvider that also receives the lazy owner, so store, extras and factory
        // producers all hold the same owner.
        LazyStoreProvider factoryProducer = new LazyStoreProvider(this, owner, 1);
        viewModel = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Queries the delegate with entry 0 of $$delegatedProperties, throws if the result is null,
     * and casts it to the confirmation-code binding.
     */
    public final FragmentEnterConfirmationCodeBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        ViewBinding value = binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentEnterConfirmationCodeBinding) value;
    }

    public final EnterConfirmationCodeViewModel getViewModel() {
        return (EnterConfirmationCodeViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentEnterConfirmationCodeBinding codeBinding = getBinding();
        ConfirmationCodeListener codeListener = new ConfirmationCodeListener(this);
        // The number input view reports to a ConfirmationCodeListener bound to this fragment; the
        // toolbar later gets a separate instance of the same class.
        codeBinding.numberInputView.setListener(codeListener);
        ProgressButton continueButton = getBinding().continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoreHelpers.setNamedOnClickListener(continueButton, new ClickDispatcher(this, 5));
        // Reaches into the number input view's own binding for its inner edit text, then focuses
        // it and shows the keyboard so the code can be typed at once.
        TextInputEditText numberEditText = getBinding().numberInputView.binding.numberEditText;
        Intrinsics.checkNotNullExpressionValue(numberEditText, "numberEditText");
        UiExtensions.focusAndShowKeyboard(numberEditText, 0L, 3);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.inflateMenu(com.caltarex.component.R.menu.menu_close);
        // Menu item clicks go to a new ConfirmationCodeListener, not to the one given to the
        // number input view.
        CoreHelpers.setToolbarMenuListener(toolbar, new ConfirmationCodeListener(this));
    }

    @Override
    public final void observeState() {
        // The EnterConfirmationCodeViewModel from getViewModel is assigned to ConfirmationCodeBase
        // without a cast, so it is a subtype of it. codeState, confirmationFlow and errorFlow are
        // read through that base type.
        ConfirmationCodeBase codeViewModel = getViewModel();
        ConfirmationCodeObserver codeStateObserver = new ConfirmationCodeObserver(this, 0);
        AppScope.launch(this, null, null, new CodeStateCollector(codeViewModel.codeState, codeStateObserver, null), 3);
        ConfirmationCodeBase confirmationViewModel = getViewModel();
        // confirmationFlow is wrapped in a FlowMapper before collection, so the collector reads
        // the wrapper rather than the raw flow.
        FlowMapper confirmationFlow = new FlowMapper(confirmationViewModel.confirmationFlow, 6);
        ConfirmationCodeObserver confirmationObserver = new ConfirmationCodeObserver(this, 1);
        AppScope.launch(this, null, null, new ConfirmationFlowCollector(confirmationFlow, confirmationObserver, null), 3);
        ConfirmationCodeBase errorViewModel = getViewModel();
        ConfirmationErrorObserver errorObserver = new ConfirmationErrorObserver(this);
        AppScope.launch(this, null, null, new ErrorFlowCollector(errorViewModel.errorFlow, errorObserver, null), 3);
        // backupFlow is read through the concrete view model type as a MutableSharedFlow and goes
        // to the ConfirmationCodeObserver with index 2.
        MutableSharedFlow backupFlow = getViewModel().backupFlow;
        ConfirmationCodeObserver backupObserver = new ConfirmationCodeObserver(this, 2);
        AppScope.launch(this, null, null, new BackupCollector(backupFlow, backupObserver, null), 3);
    }
}
