/*
 * Asks for an email address during an OAuth sign-in, prefills it from the navigation arguments and
 * hands it, together with those arguments' login data, to the view model when Continue is pressed.
 * The view model and the view binding are both resolved lazily, through a ViewModelLazy and a
 * delegated binding property. onFragmentViewCreated wires the button, the keyboard action and two
 * text watchers on the input, then prefills it. subscribeToViewModel launches one collector for
 * each of the view model's loading, error message, email-sent, server-error and exchange flows.
 * onClick starts the continue job in the view model's own scope.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.caltarex.profile.core.data.auth.OAuthLoginData;

import app.core.AppScope;
import app.core.ArgumentsProducer;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ContinueEmailJob;
import app.core.CoreHelpers;
import app.core.EditorActionListener;
import app.core.EmailSentCollector;
import app.core.EmailTextWatcher;
import app.core.ErrorMessageCollector;
import app.core.ExchangeCoroutine;
import app.core.FactoryProducer;
import app.core.FormViews;
import app.core.FragmentActionCallback;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import kotlin.LazyThreadSafetyMode;
import app.core.LoadingStateCollector;
import app.core.NavArgsLazy;
import app.core.OAuthBindingFactory;
import app.core.OAuthCollector;
import app.core.OAuthRequestArgs;
import app.core.OAuthViewModel;
import app.core.ProducerLambda;
import kotlin.Lazy;
import app.core.ReferenceAdapter;
import app.core.ServerErrorCollector;
import kotlinx.coroutines.flow.StateFlow;
import app.core.StoreProducer;
import app.core.ViewActionHandler;
import app.core.ViewBindingProperty;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class OAuthEmailRequestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the property reference for the binding delegate; getBinding always passes element 0,
     * so the static block must fill at least that slot before any binding access.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Keeps the first watcher added to the input; it is assigned only in onFragmentViewCreated, so
     * it is null until the view exists.
     */
    public EmailTextWatcher emailTextWatcher;
    /**
     * Navigation arguments, read on demand as OAuthRequestArgs; their loginData feeds both the
     * prefilled email and the data sent on Continue.
     */
    public final NavArgsLazy args = new NavArgsLazy(JvmClassMapping.getKotlinClass(OAuthRequestArgs.class), new ArgumentsProducer(this, 20));
    public final ViewModelLazy viewModel;
    public final ViewBindingProperty binding;

    static {
        // Records the binding getter's name and signature so the delegate can be looked up as a
        // KProperty.
        BindingPropertyReference propertyReference = new BindingPropertyReference(OAuthEmailRequestFragment.class, "getBinding()Lcom/caltarex/profile/auth/databinding/FragmentOauthEmailRequestBinding;");
        JvmClassMapping.INSTANCE.getClass();
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public OAuthEmailRequestFragment() {
        super(R.layout.fragment_oauth_email_request);
        ArgumentsProducer argumentsProducer = new ArgumentsProducer(this, 21);
        // The lazy does no locking, so it relies on being first read from one thread, as fragment
        // callbacks are.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(argumentsProducer, 13));
        // The store producer, the factory producer and the extras producer all share one lazy, so
        // they resolve the same owner once.
        this.viewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(OAuthViewModel.class), new StoreProducer(lazy, 22), new FactoryProducer(this, lazy, 5), new StoreProducer(lazy, 23));
        this.binding = AppScope.viewBinding(this, OAuthBindingFactory.INSTANCE, new ViewActionHandler(this, 5));
    }

    @Override // app.core.BaseFragment
    public final void onFragmentViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onFragmentViewCreated(view, bundle);
        ProgressButton progressButton = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(progressButton, "continueButton");
        // Registers this fragment as the listener, so taps reach onClick, which dispatches by view
        // id.
        CoreHelpers.setNamedOnClickListener(progressButton, this);
        TextView textView = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(textView, "inputEmail");
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher(this, 6);
        textView.addTextChangedListener(emailTextWatcher);
        // The watcher is kept in the field only after it is attached, so the field and the
        // listener list refer to the same instance.
        this.emailTextWatcher = emailTextWatcher;
        TextView textView2 = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(textView2, "inputEmail");
        FragmentActionCallback fragmentActionCallback = new FragmentActionCallback(this, 12);
        // Keyboard editor actions on the input go through the FragmentActionCallback wrapper
        // instead of onClick.
        textView2.setOnEditorActionListener(new EditorActionListener(fragmentActionCallback));
        TextView textView3 = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(textView3, "inputEmail");
        textView3.addTextChangedListener(new EmailTextWatcher(textView3, 1));
        // The prefill runs after both watchers are attached, so the watchers also see the
        // prefilled text; a null email leaves the field empty.
        String email = ((OAuthRequestArgs) this.args.getValue()).loginData.getEmail();
        if (email != null) {
            getBinding().input.setText(email);
        }
    }

    @Override // app.core.BaseFragment
    public final void subscribeToViewModel() {
        // Each subscription below is launched through AppScope.launch with this fragment as owner,
        // one coroutine per flow, so each flow is collected on its own.
        StateFlow stateFlow = getViewModel().loadingState;
        ReferenceAdapter referenceAdapter = new ReferenceAdapter(this, 4);
        AppScope.launch(this, null, null, new LoadingStateCollector(stateFlow, referenceAdapter, null), 3);
        StateFlow stateFlow2 = getViewModel().errorMessage;
        OAuthCollector oAuthCollector = new OAuthCollector(this, 0);
        AppScope.launch(this, null, null, new ErrorMessageCollector(stateFlow2, oAuthCollector, null), 3);
        StateFlow stateFlow3 = getViewModel().emailSent;
        OAuthCollector oAuthCollector2 = new OAuthCollector(this, 1);
        AppScope.launch(this, null, null, new EmailSentCollector(stateFlow3, oAuthCollector2, null), 3);
        StateFlow stateFlow4 = getViewModel().serverError;
        OAuthCollector oAuthCollector3 = new OAuthCollector(this, 2);
        AppScope.launch(this, null, null, new ServerErrorCollector(stateFlow4, oAuthCollector3, null), 3);
        OAuthViewModel viewModel = getViewModel();
        OAuthCollector oAuthCollector4 = new OAuthCollector(this, 3);
        // The exchange flow is read straight from the view model rather than through a local
        // StateFlow variable like the four above.
        AppScope.launch(this, null, null, new ExchangeCoroutine(viewModel.exchangeFlow, oAuthCollector4, null), 3);
    }

    @Override // app.core.BaseFragment
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
    }

    public final FormViews getBinding() {
        // Reads the binding through its delegate, keyed by the property reference built in the
        // static block.
        KProperty kProperty = delegatedProperties[0];
        return (FormViews) this.binding.getValue(this, kProperty);
    }

    public final OAuthViewModel getViewModel() {
        return (OAuthViewModel) this.viewModel.getValue();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the continue button is handled; clicks from any other view fall through and do
        // nothing.
        if (view.getId() == R.id.continueButton) {
            OAuthViewModel viewModel = getViewModel();
            OAuthRequestArgs oAuthRequestArgs = (OAuthRequestArgs) this.args.getValue();
            Editable text = getBinding().input.getText();
            // A null Editable becomes an empty string, so the job always gets a non-null email,
            // for example "" when nothing was typed.
            String obj = text != null ? text.toString() : "";
            OAuthLoginData oAuthLoginData = oAuthRequestArgs.loginData;
            Intrinsics.checkNotNullParameter(oAuthLoginData, "oAuthLoginData");
            // Launched in viewModelScope, so the job is tied to the view model rather than the
            // view and is cancelled when the view model is cleared.
            AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ContinueEmailJob(viewModel, obj, oAuthLoginData, null), 3);
        }
    }
}
