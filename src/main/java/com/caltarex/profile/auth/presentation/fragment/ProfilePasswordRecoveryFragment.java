/*
 * Shows the password recovery form: a single email input and a recover button that passes the
 * typed address to the recovery view model. The view model and binding are resolved lazily when
 * first used. onFragmentViewCreated attaches the click listener, two text watchers and a keyboard
 * action handler to the email field. subscribeToViewModel starts two collectors, one for the
 * recoverySent flow and one for the recoveryError flow, which carry the view model's outcome back
 * to the screen.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;

import app.core.AppScope;
import app.core.ArgumentsProducer;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.CoreHelpers;
import app.core.DispatchingCallback;
import app.core.EditorActionListener;
import app.core.EmailTextWatcher;
import app.core.FactoryProducer;
import app.core.FragmentActionCallback;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import kotlin.LazyThreadSafetyMode;
import app.core.PasswordRecoveryBinding;
import app.core.PasswordRecoveryBindingFactory;
import app.core.PasswordRecoveryViewModel;
import app.core.ProducerLambda;
import kotlin.Lazy;
import app.core.PurchaseStateLambda;
import app.core.RecoveryResultCollector;
import app.core.ServerSelectionJob;
import kotlinx.coroutines.flow.StateFlow;
import app.core.StoreProducer;
import app.core.ViewActionHandler;
import app.core.ViewBindingProperty;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class ProfilePasswordRecoveryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Single-slot array of binding property references; getBinding reads index 0, filled once in
     * the static block.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Reference to the first watcher added to the email field; it stays null until the view is
     * created.
     */
    public EmailTextWatcher emailTextWatcher;
    public final ViewModelLazy viewModel;
    public final ViewBindingProperty binding;

    static {
        // Describes the binding getter so the delegate can resolve it as a KProperty.
        BindingPropertyReference propertyReference = new BindingPropertyReference(ProfilePasswordRecoveryFragment.class, "getBinding()Lcom/caltarex/profile/auth/databinding/FragmentProfilePasswordRecoveryBinding;");
        JvmClassMapping.INSTANCE.getClass();
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public ProfilePasswordRecoveryFragment() {
        super(R.layout.fragment_profile_password_recovery);
        ArgumentsProducer argumentsProducer = new ArgumentsProducer(this, 25);
        // The lazy does no locking and assumes first access from one thread, as fragment callbacks
        // provide.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(argumentsProducer, 16));
        // The store producer, the factory producer and the extras producer share the same lazy
        // owner, so all three see one instance.
        this.viewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(PasswordRecoveryViewModel.class), new StoreProducer(lazy, 28), new FactoryProducer(this, lazy, 8), new StoreProducer(lazy, 29));
        this.binding = AppScope.viewBinding(this, PasswordRecoveryBindingFactory.INSTANCE, new ViewActionHandler(this, 11));
    }

    @Override // app.core.BaseFragment
    public final void onFragmentViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onFragmentViewCreated(view, bundle);
        ProgressButton progressButton = getBinding().recoverButton;
        Intrinsics.checkNotNullExpressionValue(progressButton, "recoverButton");
        // Routes recover-button taps to onClick, which acts only when the id matches
        // recoverButton.
        CoreHelpers.setNamedOnClickListener(progressButton, this);
        TextView textView = getBinding().inputEmail;
        Intrinsics.checkNotNullExpressionValue(textView, "inputEmail");
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher(this, 7);
        textView.addTextChangedListener(emailTextWatcher);
        // Stored after attaching, so the field names the same watcher the field is using.
        this.emailTextWatcher = emailTextWatcher;
        TextView textView2 = getBinding().inputEmail;
        Intrinsics.checkNotNullExpressionValue(textView2, "inputEmail");
        FragmentActionCallback fragmentActionCallback = new FragmentActionCallback(this, 14);
        // The keyboard's editor action is handled by FragmentActionCallback wrapped in
        // EditorActionListener, separate from the button path.
        textView2.setOnEditorActionListener(new EditorActionListener(fragmentActionCallback));
        TextView textView3 = getBinding().inputEmail;
        Intrinsics.checkNotNullExpressionValue(textView3, "inputEmail");
        // A second watcher is built around the text view itself rather than the fragment.
        textView3.addTextChangedListener(new EmailTextWatcher(textView3, 1));
    }

    @Override // app.core.BaseFragment
    public final void subscribeToViewModel() {
        // The lazy is held in a local and read twice; after the first read it returns the same
        // view model.
        ViewModelLazy viewModelLazy = this.viewModel;
        PasswordRecoveryViewModel passwordRecoveryViewModel = (PasswordRecoveryViewModel) viewModelLazy.getValue();
        DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 7);
        // Collects recoverySent through ServerSelectionJob, with DispatchingCallback receiving
        // each value.
        AppScope.launch(this, null, null, new ServerSelectionJob(passwordRecoveryViewModel.recoverySent, dispatchingCallback, null), 3);
        StateFlow stateFlow2 = ((PasswordRecoveryViewModel) viewModelLazy.getValue()).recoveryError;
        RecoveryCallback recoveryCallback = new RecoveryCallback(this);
        // Collects recoveryError, passing each value to a RecoveryCallback bound to this fragment.
        AppScope.launch(this, null, null, new RecoveryResultCollector(stateFlow2, recoveryCallback, null), 3);
    }

    @Override // app.core.BaseFragment
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
    }

    public final PasswordRecoveryBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (PasswordRecoveryBinding) this.binding.getValue(this, kProperty);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Any other clicked view is ignored.
        if (view.getId() == R.id.recoverButton) {
            PasswordRecoveryViewModel passwordRecoveryViewModel = (PasswordRecoveryViewModel) this.viewModel.getValue();
            Editable text = getBinding().inputEmail.getText();
            // Null input text is turned into an empty string before launch, so an untouched field
            // sends "". The job runs in viewModelScope and ends when the view model is cleared.
            AppScope.launch(ViewModelKt.getViewModelScope(passwordRecoveryViewModel), null, null, new PurchaseStateLambda(passwordRecoveryViewModel, text != null ? text.toString() : "", null), 3);
        }
    }
}
