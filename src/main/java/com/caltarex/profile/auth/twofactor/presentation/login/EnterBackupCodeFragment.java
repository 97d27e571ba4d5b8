package com.caltarex.profile.auth.twofactor.presentation.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.R;

import app.core.AppScope;
import app.core.BackupStateCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.FragmentActionCallback;
import app.core.SimpleLambda;
import app.core.FragmentEnterBackupCodeBinding;
import app.core.FragmentEnterBackupCodeBindingFactory;
import app.core.JvmClassMapping;
import app.core.NavArgsLazy;
import app.core.SubmitTwoFactorCodeTask;
import app.core.TwoFactorCodeViewModel;
import app.core.TwoFactorLoginArgs;
import app.core.UiExtensions;
import app.core.ViewBindingDelegate;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 2FA login with a backup code instead of the authenticator app's code; a backup code works once.
 */
public final class EnterBackupCodeFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, FragmentEnterBackupCodeBindingFactory.INSTANCE, new SimpleLambda(7));
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(TwoFactorLoginArgs.class), () -> requireArguments());
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(TwoFactorCodeViewModel.class),
            () -> getViewModelStore(), (kotlin.jvm.functions.Function0) new FragmentActionCallback(this, 7), () -> getDefaultViewModelCreationExtras());

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(EnterBackupCodeFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentEnterBackupCodeBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public EnterBackupCodeFragment() {
        super(R.layout.fragment_enter_backup_code);
    }

    public final FragmentEnterBackupCodeBinding getBinding() {
        ViewBinding value = binding.getValue(this, $$delegatedProperties[0]);
        return (FragmentEnterBackupCodeBinding) value;
    }

    public final TwoFactorCodeViewModel getViewModel() {
        return (TwoFactorCodeViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentEnterBackupCodeBinding binding = getBinding();
        binding.confirmButton.setOnClickListener(v -> {
            Editable code = binding.backupCodeInput.getText();
            TwoFactorCodeViewModel viewModel = getViewModel();
            AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new SubmitTwoFactorCodeTask(viewModel, code != null ? code.toString().trim() : "", null), 3);
        });
        UiExtensions.focusAndShowKeyboard(binding.backupCodeInput, 0L, 3);
    }

    @Override
    public final void observeState() {
        TwoFactorCodeViewModel viewModel = getViewModel();
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getInProgress(), (FlowCollector<Object>) (value, c) -> {
            getBinding().confirmButton.setState(Boolean.TRUE.equals(value) ? ProgressButton.State.PROGRESS : ProgressButton.State.ENABLED);
            return Unit.INSTANCE;
        }, null), 3);
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getErrorFlow(), (FlowCollector<Object>) (value, c) -> {
            getBinding().backupCodeView.setError(value != null ? getString((Integer) value) : null);
            return Unit.INSTANCE;
        }, null), 3);
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getSignedIn(), (FlowCollector<Object>) (value, c) -> {
            TwoFactorSignIn.finish(this);
            return Unit.INSTANCE;
        }, null), 3);
    }
}
