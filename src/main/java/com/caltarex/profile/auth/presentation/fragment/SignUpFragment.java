/*
 * Shows the sign-up form: an email field with a continue button, plus a link that leads to the
 * login screen. The view model and binding are resolved lazily. onFragmentViewCreated wires
 * listeners and builds the link text, styling the embedded login word with a medium typeface and
 * the brand color. subscribeToViewModel starts one collector through AppScope.launch and two
 * through CoreHelpers.launchWhenResumed on the view lifecycle owner. onClick either submits the
 * email to the view model or navigates to login.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.CoreHelpers;
import app.core.EditorActionListener;
import app.core.EmailTextWatcher;
import app.core.FactoryProducer;
import app.core.FragmentArgumentsProvider;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import app.core.LazyOwnerProducer;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.LifecycleOwner;
import app.core.PackageQueries;
import app.core.ProducerLambda;
import kotlin.Lazy;
import app.core.SignUpBinding;
import app.core.SignUpBindingFactory;
import app.core.SignUpDirections;
import app.core.SignUpErrorCollector;
import app.core.SignUpNavigationCollector;
import app.core.SignUpStateCollector;
import app.core.SignUpSubmitJob;
import app.core.SignUpViewModel;
import app.core.StringSplitter;
import app.core.SwitchLambda;
import app.core.ToLoginAction;
import app.core.ViewActionHandler;
import app.core.ViewBindingProperty;
import app.core.ViewInsetsHelper;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class SignUpFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the binding property reference; getBinding always reads index 0.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * First watcher on the email field, assigned once the view exists and null before.
     */
    public EmailTextWatcher emailTextWatcher;
    public final ViewModelLazy viewModel;
    public final ViewBindingProperty binding;

    static {
        BindingPropertyReference propertyReference = new BindingPropertyReference(SignUpFragment.class, "getBinding()Lcom/caltarex/profile/auth/databinding/FragmentProfileSignUpBinding;");
        JvmClassMapping.INSTANCE.getClass();
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public SignUpFragment() {
        super(R.layout.fragment_profile_sign_up);
        FragmentArgumentsProvider fragmentArgumentsProvider = new FragmentArgumentsProvider(this, 4);
        // The lazy does no locking and is first read from fragment callbacks on one thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(fragmentArgumentsProvider, 22));
        // The owner producer, the factory producer and the extras producer share this lazy, so all
        // three resolve the same owner.
        this.viewModel = new ViewModelLazy(JvmClassMapping.getKotlinClass(SignUpViewModel.class), new LazyOwnerProducer(lazy, 10), new FactoryProducer(this, lazy, 13), new LazyOwnerProducer(lazy, 11));
        this.binding = AppScope.viewBinding(this, SignUpBindingFactory.INSTANCE, new ViewActionHandler(this, 14));
    }

    @Override // app.core.BaseFragment
    public final void onFragmentViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onFragmentViewCreated(view, bundle);
        // The binding is fetched once here and reused for every view below.
        SignUpBinding binding = getBinding();
        ProgressButton progressButton = binding.continueButton;
        Intrinsics.checkNotNullExpressionValue(progressButton, "continueButton");
        CoreHelpers.setNamedOnClickListener(progressButton, this);
        TextView textView = binding.goToLoginButton;
        Intrinsics.checkNotNullExpressionValue(textView, "goToLoginButton");
        // Both the continue button and the login link use this fragment as listener; onClick tells
        // them apart by id.
        CoreHelpers.setNamedOnClickListener(textView, this);
        TextView textView2 = binding.inputEmail;
        Intrinsics.checkNotNullExpressionValue(textView2, "inputEmail");
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher(this, 10);
        textView2.addTextChangedListener(emailTextWatcher);
        this.emailTextWatcher = emailTextWatcher;
        // The keyboard action handler receives the binding as well as the fragment.
        SwitchLambda switchLambda = new SwitchLambda(8, this, binding);
        textView2.setOnEditorActionListener(new EditorActionListener(switchLambda));
        // The watchers and the editor listener are attached to the same email view, the first
        // watcher being kept in the field.
        textView2.addTextChangedListener(new EmailTextWatcher(textView2, 1));
        String string = getString(com.caltarex.resources.R.string.profile_log_in);
        // The login word is inserted into the suggestion text through the placeholder, then
        // searched for below so it can be styled.
        String string2 = getString(com.caltarex.resources.R.string.profile_log_in_suggestion_with_placeholder, string);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        SpannableString spannableString = new SpannableString(string2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Finds where the login word sits inside the full sentence, starting the search at 0.
        int indexOf = StringSplitter.indexOf(string2, string, 0, false, 6);
        // A negative index means the word was not found; the text is then shown without styling.
        // For instance, a 6-character word found at index 25 gets both spans over 25 to 31.
        if (indexOf >= 0) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            int resolveThemeColor = CoreHelpers.resolveThemeColor(requireContext, com.caltarex.component.R.attr.textColorBrandPrimary);
            // Both spans cover the same range, start to start plus word length, and use flag 0.
            spannableString.setSpan(new TypefaceSpan("sans-serif-medium"), indexOf, string.length() + indexOf, 0);
            spannableString.setSpan(new ForegroundColorSpan(resolveThemeColor), indexOf, string.length() + indexOf, 0);
        }
        // Set in every case, so the link shows the suggestion text even when no span was applied.
        getBinding().goToLoginButton.setText(spannableString);
    }

    @Override // app.core.BaseFragment
    public final void subscribeToViewModel() {
        // The state collector goes through AppScope.launch, while the error and navigation
        // collectors below are bound to the view lifecycle owner through launchWhenResumed.
        AppScope.launch(this, null, null, new SignUpStateCollector(this, null), 3);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched against the view's lifecycle owner, not the fragment.
        CoreHelpers.launchWhenResumed(viewLifecycleOwner, new SignUpErrorCollector(this, null));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        CoreHelpers.launchWhenResumed(viewLifecycleOwner2, new SignUpNavigationCollector(this, null));
    }

    @Override // app.core.BaseFragment
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
    }

    public final SignUpBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (SignUpBinding) this.binding.getValue(this, kProperty);
    }

    public final SignUpViewModel getViewModel() {
        return (SignUpViewModel) this.viewModel.getValue();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Continue submits the typed email; the login link navigates; any other id does nothing.
        if (id == R.id.continueButton) {
            SignUpViewModel viewModel = getViewModel();
            Editable text = getBinding().inputEmail.getText();
            // A null Editable becomes "", so the submit job never receives null. The job runs in
            // viewModelScope.
            AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SignUpSubmitJob(viewModel, text != null ? text.toString() : "", null), 3);
        } else if (id == R.id.goToLoginButton) {
            NavController findNavController = PackageQueries.findNavController(this);
            SignUpDirections.Companion.getClass();
            // Navigates with a ToLoginAction on the controller found for this fragment.
            ViewInsetsHelper.navigate(findNavController, new ToLoginAction());
        }
    }
}
