/*
 * Fragment on the regenerate-backup-code layout that sends clicks on the generate-new-code button
 * to a ClickDispatcher and collects three flows of its RegenerateBackupCodeViewModel: new codes,
 * backup state and errors. The view model is resolved through a ViewModelDelegate whose store and
 * extras producers read one lazily created owner. An OwnerViewModelDelegate and a
 * navigation-argument lazy are set up beside it. All binding reads go through getBinding, which
 * queries the view-binding delegate with the property reference built in the static block.
 */
package com.caltarex.profile.auth.twofactor.presentation.backup;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.profile.auth.twofactor.R;
import com.google.android.material.button.MaterialButton;

import app.core.AppScope;
import app.core.BackupCodeOwnerViewModel;
import app.core.BackupLazyOwnerAccessor;
import app.core.BackupStateCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClickDispatcher;
import app.core.CoreHelpers;
import kotlin.reflect.KProperty;
import app.core.FragmentActionCallback;
import app.core.NavArgsLazy;
import app.core.RegenerateBackupCodeFragmentArgs;
import app.core.ErrorCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.SimpleLambda;
import app.core.FragmentRegenerateBackupCodeBinding;
import app.core.JvmClassMapping;
import app.core.LazyInitializer;
import app.core.LazyMode;
import kotlin.Lazy;
import app.core.NewCodeCollector;
import app.core.OwnerProvider;
import app.core.OwnerViewModelDelegate;
import kotlin.reflect.KClass;
import app.core.RegenerateBackupCodeBindingFactory;
import app.core.RegenerateBackupCodeViewModel;
import androidx.viewbinding.ViewBinding;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import app.core.ViewModelObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class RegenerateBackupCodeFragment extends BaseFragment {
    /**
     * Holds the single property reference that getBinding passes to the binding delegate; entry 0
     * is the binding property.
     */
    public static final KProperty[] $$delegatedProperties;
    public final OwnerViewModelDelegate ownerViewModel = new OwnerViewModelDelegate(JvmClassMapping.getKotlinClass(BackupCodeOwnerViewModel.class), new OwnerProvider(this, 28));
    /**
     * Produces the fragment's view binding through RegenerateBackupCodeBindingFactory; it is read
     * in getBinding.
     */
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, RegenerateBackupCodeBindingFactory.INSTANCE, new SimpleLambda(7));
    public final ViewModelDelegate viewModel;
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(RegenerateBackupCodeFragmentArgs.class), () -> requireArguments());

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(RegenerateBackupCodeFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentRegenerateBackupCodeBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public RegenerateBackupCodeFragment() {
        super(R.layout.fragment_regenerate_backup_code);
        FragmentActionCallback factoryProducer = new FragmentActionCallback(this, 15);
        OwnerProvider ownerProducer = new OwnerProvider(this, 29);
        // Both accessors below wrap this same lazy owner, so the view model store and creation
        // extras come from one owner object, computed on first access.
        Lazy owner = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 18));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(RegenerateBackupCodeViewModel.class);
        BackupLazyOwnerAccessor storeProducer = new BackupLazyOwnerAccessor(owner, 2);
        BackupLazyOwnerAccessor extrasProducer = new BackupLazyOwnerAccessor(owner, 3);
        // Combines the view model class with the store, factory and extras producers; observeState
        // reads the view model through this delegate's getValue.
        viewModel = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialButton generateNewCodeButton = getBinding().generateNewCodeButton;
        // The not-null check throws if the binding field is null, before any listener is attached.
        Intrinsics.checkNotNullExpressionValue(generateNewCodeButton, "generateNewCodeButton");
        CoreHelpers.setNamedOnClickListener(generateNewCodeButton, new ClickDispatcher(this, 13));
    }

    @Override
    public final void observeState() {
        // Launches one collector per view model flow through AppScope.launch on this fragment:
        // newCodeFlow, backupStateFlow and error. Each flow is paired with a ViewModelObserver
        // carrying a distinct index, 0, 1 and 2. The delegate is read again for each flow rather
        // than kept in one local.
        ViewModelDelegate viewModelDelegate = this.viewModel;
        RegenerateBackupCodeViewModel newCodeViewModel = (RegenerateBackupCodeViewModel) viewModelDelegate.getValue();
        ViewModelObserver newCodeObserver = new ViewModelObserver(this, 0);
        AppScope.launch(this, null, null, new NewCodeCollector(newCodeViewModel.newCodeFlow, newCodeObserver, null), 3);
        MutableSharedFlow backupStateFlow = ((RegenerateBackupCodeViewModel) viewModelDelegate.getValue()).backupStateFlow;
        ViewModelObserver backupStateObserver = new ViewModelObserver(this, 1);
        AppScope.launch(this, null, null, new BackupStateCollector(backupStateFlow, backupStateObserver, null), 3);
        RegenerateBackupCodeViewModel errorViewModel = (RegenerateBackupCodeViewModel) viewModelDelegate.getValue();
        ViewModelObserver errorObserver = new ViewModelObserver(this, 2);
        AppScope.launch(this, null, null, new ErrorCollector(errorViewModel.error, errorObserver, null), 3);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // The title string comes from the shared resources module's R class, not from this
        // module's R.
        toolbar.setTitle(com.caltarex.resources.R.string.title_two_factor_authentication);
    }

    /**
     * Asks the delegate for the binding with entry 0 of $$delegatedProperties. It throws if the
     * delegate returns null, then casts the result to the concrete binding type.
     */
    public final FragmentRegenerateBackupCodeBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        ViewBinding value = binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentRegenerateBackupCodeBinding) value;
    }
}
