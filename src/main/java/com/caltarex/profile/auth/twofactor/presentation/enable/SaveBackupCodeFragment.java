package com.caltarex.profile.auth.twofactor.presentation.enable;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.caltarex.profile.auth.twofactor.R;

import app.core.AppScope;
import app.core.BackupCodeOwnerViewModel;
import app.core.BackupStateCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.CheckedChangeListener;
import app.core.ClickDispatcher;
import app.core.CoreHelpers;
import app.core.DispatchingCallback;
import app.core.SimpleLambda;
import app.core.FragmentSaveBackupCodeBinding;
import app.core.JvmClassMapping;
import app.core.NavArgsLazy;
import app.core.SaveBackupCodeBindingFactory;
import app.core.SaveBackupCodeFragmentArgs;
import app.core.SaveBackupCodeViewModel;
import app.core.ViewBindingDelegate;
import kotlin.reflect.KProperty;

/**
 * 2FA enable, step 5: shows the backup code the enable call answered; done (enabled once the user
 * ticks that the code is saved) leaves the screen.
 */
public final class SaveBackupCodeFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, SaveBackupCodeBindingFactory.INSTANCE, new SimpleLambda(7));
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(SaveBackupCodeFragmentArgs.class), () -> requireArguments());
    // The activity-wide backup-code holder, shared with the other backup-code screens.
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(JvmClassMapping.getKotlinClass(BackupCodeOwnerViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    public final ViewModelLazy saveBackupCodeViewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(SaveBackupCodeViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(SaveBackupCodeFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentSaveBackupCodeBinding;");
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public SaveBackupCodeFragment() {
        super(R.layout.fragment_save_backup_code);
    }

    public final FragmentSaveBackupCodeBinding getBinding() {
        ViewBinding value = binding.getValue(this, delegatedProperties[0]);
        return (FragmentSaveBackupCodeBinding) value;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String backupCode = ((SaveBackupCodeFragmentArgs) args.getValue()).getBackupCode();
        ((BackupCodeOwnerViewModel) viewModelLazy.getValue()).setBackupCode(backupCode);
        getBinding().backupCode.setText(backupCode);
        getBinding().confirmationCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        CoreHelpers.setNamedOnClickListener(getBinding().actionButton, new ClickDispatcher(this, 14));
    }

    @Override
    public final void observeState() {
        SaveBackupCodeViewModel viewModel = (SaveBackupCodeViewModel) saveBackupCodeViewModel.getValue();
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.checkedState, new DispatchingCallback(this, 9), null), 3);
    }
}
