/*
 * Collects a password on a sign-up screen and sends it, together with the email held by a view
 * model shared with other screens, to a login view model for validation. The constructor only
 * wires lazy delegates, so the view models and the view binding are resolved on first use.
 * onViewReady attaches the click, text, editor-action and clear-button handlers to the inflated
 * views. observeViewModel starts collectors for the view model's state, error and success streams.
 * A tap on the sign-up button is the one path that reads the input and starts work.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClearButtonBinder;
import app.core.CollectErrorJob;
import app.core.CollectStateJob;
import app.core.CollectSuccessJob;
import app.core.CoreHelpers;
import app.core.DefaultFactoryProducer;
import app.core.EditorActionListener;
import app.core.EmailViewModelInitializer;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.FieldTextWatcher;
import app.core.FragmentActionCallback;
import app.core.FragmentOwnerLambda;
import app.core.FragmentProfileCreatePasswordBinding;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LoginValidationTask;
import app.core.OwnerProducer;
import app.core.ProfileBindingFactory;
import app.core.ProfileLoginViewModel;
import kotlin.Lazy;
import app.core.ReferenceAdapter;
import app.core.SharedEmailViewModel;
import app.core.SharedViewModelDelegate;
import app.core.ViewActionHandler;
import app.core.ViewBindingDelegate;
import app.core.ViewCallbackAdapter;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class CreatePasswordFragment extends BaseFragment
  implements View.OnClickListener {

  /**
   * Holds the reflected property objects passed to the binding delegate; index 0 is the binding
   * read by getBinding, and the static initializer fills it in.
   */
  public static final KProperty[] $$delegatedProperties;
  /**
   * Resolved on the first getValue call through androidx ViewModelLazy; the store producer,
   * factory producer and extras producer all take the same lazily created owner, so they agree on
   * one owner.
   */
  public final ViewModelLazy viewModel$delegate;
  public final ViewBindingDelegate binding$delegate;
  public final Lazy emailViewModel$delegate;
  public final SharedViewModelDelegate sharedViewModel$delegate;
  /**
   * Keeps the watcher that onViewReady attaches to the password field; a recreated view gets a new
   * watcher here.
   */
  public FieldTextWatcher passwordWatcher;

  public CreatePasswordFragment() {
    super(R.layout.fragment_profile_create_password);
    var ownerProducer$iv = new FragmentOwnerLambda(this, 7);
    var owner$iv = LazyKt.lazy(LazyMode.NONE,
      new LazyInitializer(ownerProducer$iv, 3));

    this.viewModel$delegate = new ViewModelLazy(
      JvmClassMapping.getKotlinClass(ProfileLoginViewModel.class),
      new OwnerProducer(owner$iv, 6),
      new DefaultFactoryProducer(this, owner$iv, 0),
      new OwnerProducer(owner$iv, 7)
    );

    this.binding$delegate = AppScope.viewBinding(this, ProfileBindingFactory.FACTORY,
      new ViewActionHandler(this, 0));

    this.emailViewModel$delegate = LazyKt.lazy(LazyMode.SYNCHRONIZED,
      new EmailViewModelInitializer(this, 0));

    this.sharedViewModel$delegate = new SharedViewModelDelegate(JvmClassMapping.getKotlinClass(
      SharedEmailViewModel.class), new FragmentOwnerLambda(this, 6));
  }

  @Override
  public final void onViewReady(View view, Bundle savedInstanceState) {
    // Throws before any setup if a null view is passed in.
    Intrinsics.checkNotNullParameter(view, "view");

    // The base implementation runs before any listener is attached here.
    super.onViewReady(view, savedInstanceState);

    ProgressButton signUpButton = getBinding().signUpButton;
    Intrinsics.checkNotNullExpressionValue(signUpButton, "signUpButton");
    // Routes sign-up clicks to onClick, which ignores every other view id.
    CoreHelpers.setNamedOnClickListener(signUpButton, this);

    TextView inputPassword = getBinding().inputPassword;
    Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
    FieldTextWatcher watcher = new FieldTextWatcher(this, 0);
    inputPassword.addTextChangedListener(watcher);
    // Stored so the watcher instance added just above stays reachable through this field.
    this.passwordWatcher = watcher;
    TextView passwordField = getBinding().inputPassword;
    Intrinsics.checkNotNullExpressionValue(passwordField, "inputPassword");
    var editorAction = new FragmentActionCallback(this, 5);
    // The keyboard action on the password field goes to the callback built just above, not to
    // onClick.
    passwordField.setOnEditorActionListener(new EditorActionListener(editorAction));
    TextInputEditText passwordInput = getBinding().inputPassword;
    Intrinsics.checkNotNullExpressionValue(passwordInput, "inputPassword");
    MaterialButton clearPasswordButton = getBinding().clearPasswordButton;
    Intrinsics.checkNotNullExpressionValue(clearPasswordButton, "clearPasswordButton");
    // Links the clear button to the same password input that the watcher and the editor-action
    // listener use.
    ClearButtonBinder.bindClearButton(clearPasswordButton, passwordInput);
  }

  @Override
  public final void observeViewModel() {
    ViewModelLazy viewModelLazy = this.viewModel$delegate;
    ProfileLoginViewModel viewModel = (ProfileLoginViewModel) viewModelLazy.getValue();
    ViewCallbackAdapter stateCallback = new ViewCallbackAdapter(this, 0);
    // Each stream gets its own collector and callback adapter. The three are collected
    // independently, so a state update, an error and a success don't wait on one another.
    AppScope.launch(this, null, null, new CollectStateJob(viewModel.stateFlow, stateCallback, null), 3);
    MutableSharedFlow errorChannel = ((ProfileLoginViewModel) viewModelLazy.getValue()).errorChannel;
    ReferenceAdapter errorCallback = new ReferenceAdapter(this, 0);
    AppScope.launch(this, null, null, new CollectErrorJob(errorChannel, errorCallback, null), 3);
    MutableSharedFlow successChannel = ((ProfileLoginViewModel) viewModelLazy.getValue()).successChannel;
    ViewCallbackAdapter successCallback = new ViewCallbackAdapter(this, 1);
    AppScope.launch(this, null, null, new CollectSuccessJob(successChannel, successCallback, null), 3);
  }

  @Override
  public final void setupToolbar(Toolbar toolbar) {
    Intrinsics.checkNotNullParameter(toolbar, "toolbar");
    toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
  }

  /**
   * Goes through the binding delegate with the property recorded in the static initializer; the
   * binding isn't cached in a field, so each call reads the delegate again.
   */
  public final FragmentProfileCreatePasswordBinding getBinding() {
    KProperty property = $$delegatedProperties[0];
    return (FragmentProfileCreatePasswordBinding) this.binding$delegate.getValue(this, property);
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    // Only the sign-up button is registered with this listener, but the id check still stops any
    // other view from starting a validation.
    if (view.getId() != R.id.signUpButton) {
      return;
    }

    var viewModel = (ProfileLoginViewModel) viewModel$delegate.getValue();
    var sharedViewModel = (SharedEmailViewModel) sharedViewModel$delegate.getValue();
    Editable passwordText = getBinding().inputPassword.getText();
    // A null Editable becomes an empty password, so validation always receives a non-null string.
    String password = "";
    if (passwordText != null) {
      password = passwordText.toString();
    }
    String email = sharedViewModel.email;
    // Throws if the shared view model holds no email, before any coroutine is launched.
    Intrinsics.checkNotNullParameter(email, "email");
    // Runs in the view model's scope, so the validation continues if the fragment's view is
    // destroyed while the view model is still alive. Its outcome comes back through the streams
    // collected in observeViewModel.
    AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginValidationTask(
      viewModel, password, email, null), 3);
  }

  static {
    // The getter signature string ties this reference to getBinding, and the resulting array is
    // what getBinding indexes.
    BindingPropertyReference bindingProperty = new BindingPropertyReference(
      CreatePasswordFragment.class,
      "getBinding()Lcom/caltarex/profile/auth/databinding/FragmentProfileCreatePasswordBinding;");
    $$delegatedProperties = new KProperty[]{bindingProperty};
  }
}
