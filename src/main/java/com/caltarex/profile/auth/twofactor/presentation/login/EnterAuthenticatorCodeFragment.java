package com.caltarex.profile.auth.twofactor.presentation.login;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.profile.auth.twofactor.R;

import app.core.AppScope;
import app.core.BackupStateCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.FragmentActionCallback;
import app.core.SimpleLambda;
import app.core.FragmentEnterAuthenticatorCodeBinding;
import app.core.FragmentEnterAuthenticatorCodeBindingFactory;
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
 * 2FA login: the 6-digit code of the authenticator app, then the login again with it; the backup
 * code screen is one tap away.
 */
public final class EnterAuthenticatorCodeFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final ViewBindingDelegate binding = AppScope.viewBinding(this, FragmentEnterAuthenticatorCodeBindingFactory.INSTANCE, new SimpleLambda(7));
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(TwoFactorLoginArgs.class), () -> requireArguments());
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(TwoFactorCodeViewModel.class),
            () -> getViewModelStore(), (kotlin.jvm.functions.Function0) new FragmentActionCallback(this, 6), () -> getDefaultViewModelCreationExtras());

    static {
        BindingPropertyReference bindingProperty = new BindingPropertyReference(EnterAuthenticatorCodeFragment.class,
                "getBinding()Lcom/caltarex/profile/auth/twofactor/databinding/FragmentEnterAuthenticatorCodeBinding;");
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public EnterAuthenticatorCodeFragment() {
        super(R.layout.fragment_enter_authenticator_code);
    }

    public final FragmentEnterAuthenticatorCodeBinding getBinding() {
        ViewBinding value = binding.getValue(this, $$delegatedProperties[0]);
        return (FragmentEnterAuthenticatorCodeBinding) value;
    }

    public final TwoFactorCodeViewModel getViewModel() {
        return (TwoFactorCodeViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentEnterAuthenticatorCodeBinding binding = getBinding();
        binding.continueButton.setState(ProgressButton.State.DISABLED);
        binding.inputCodeView.setListener(number -> {
            getViewModel().getErrorFlow().setValue(null);
            binding.continueButton.setState(number.length() == NumberInputView.MAX_NUMBER_LENGTH
                    ? ProgressButton.State.ENABLED : ProgressButton.State.DISABLED);
        });
        binding.continueButton.setOnClickListener(v -> {
            CharSequence code = binding.inputCodeView.binding.numberEditText.getText();
            TwoFactorCodeViewModel viewModel = getViewModel();
            AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new SubmitTwoFactorCodeTask(viewModel, code != null ? code.toString() : "", null), 3);
        });
        binding.useBackupCodeButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_enterAuthenticatorCodeFragment_to_enterBackupCodeFragment, requireArguments()));
        UiExtensions.focusAndShowKeyboard(binding.inputCodeView.binding.numberEditText, 0L, 3);
    }

    @Override
    public final void observeState() {
        TwoFactorCodeViewModel viewModel = getViewModel();
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getInProgress(), (FlowCollector<Object>) (value, c) -> {
            if (Boolean.TRUE.equals(value)) {
                getBinding().continueButton.setState(ProgressButton.State.PROGRESS);
            } else {
                getBinding().continueButton.setState(ProgressButton.State.ENABLED);
            }
            return Unit.INSTANCE;
        }, null), 3);
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getErrorFlow(), (FlowCollector<Object>) (value, c) -> {
            getBinding().inputCodeView.setError(value != null ? getString((Integer) value) : null);
            return Unit.INSTANCE;
        }, null), 3);
        AppScope.launch(this, null, null, new BackupStateCollector(viewModel.getSignedIn(), (FlowCollector<Object>) (value, c) -> {
            TwoFactorSignIn.finish(this);
            return Unit.INSTANCE;
        }, null), 3);
    }
}
