/*
 * Runs the profile login screen: email-and-password login, Google and Facebook sign-in, password
 * recovery and a sign-up link. onViewReady wires click, text and editor-action handlers to the
 * binding's views. It decides which login buttons are shown from view model flags and a Google
 * Play services check, and it styles the sign-up suggestion text. observeViewModel starts
 * collectors for the view model's UI state, error, success and event streams, listens for a
 * two-factor result, and loads arguments in the view's lifecycle. onClick dispatches on the view
 * id. The email branch validates both fields against the view model's state before launching the
 * login job, and the sign-up branch either navigates up or rebuilds the task stack.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.caltarex.profile.core.ProfileLogger;
import com.caltarex.profile.core.data.auth.OAuthLoginData;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import androidx.navigation.ActionOnlyNavDirections;
import app.core.AnalyticsTracker;
import app.core.AppScope;
import app.core.BindingPropertyReference;
import app.core.ClearButtonBinder;
import app.core.ClickDispatcher;
import app.core.CollectLoginErrorJob;
import app.core.CollectLoginEventJob;
import app.core.CollectLoginResultJob;
import app.core.CollectLoginStateJob;
import app.core.AppContext;
import app.core.CoreHelpers;
import app.core.CredentialWatcher;
import androidx.navigation.NavDeepLinkRequest;
import app.core.EditorActionListener;
import app.core.EmailValidationError;
import app.core.EmailValidator;
import kotlin.enums.EnumEntries;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.FieldTextWatcher;
import app.core.FragmentActionCallback;
import app.core.FragmentOwnerLambda;
import app.core.FragmentProfileLoginBinding;
import kotlin.collections.CollectionsKt;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import app.core.LazyInitializer;
import app.core.LazyMode;
import androidx.lifecycle.LifecycleOwner;
import app.core.LoginBindingFactory;
import app.core.LoginDialogShower;
import app.core.LoginFlowCallback;
import com.caltarex.profile.auth.presentation.fragment.LoginFragmentDirections;
import app.core.LoginUiState;
import app.core.LoginViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import app.core.OAuthEmailRequestNavAction;
import app.core.OAuthSignInCoroutine;
import app.core.OAuthSuggestionNavAction;
import app.core.OAuthViewModel;
import app.core.OwnerProducer;
import app.core.PackageQueries;
import app.core.PerformLoginJob;
import kotlin.Pair;
import app.core.ProfileAnalyticsEvent;
import app.core.ReferenceAdapter;
import kotlin.Result;
import app.core.ResultUtils;
import app.core.StringFormatter;
import app.core.StringUtils;
import app.core.SwitchLambda;
import app.core.ValidationResult;
import app.core.ViewActionHandler;
import app.core.ViewBindingDelegate;
import app.core.ViewInsetsHelper;
import androidx.lifecycle.ViewModelLazy;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class LoginFragment extends ProfileBaseFragment implements View.OnClickListener {

  public static final KProperty[] $$delegatedProperties;
  public final ViewModelLazy viewModel$delegate;
  public final ViewBindingDelegate binding$delegate;
  /**
   * Analytics helper; onClick uses it to record which sign-in method was chosen and to log the
   * password recovery event.
   */
  public final AnalyticsTracker loginLogger;
  /**
   * Passed to LoginDialogShower in openLoginDialog; starts as OPEN_PROFILE_SETTINGS.
   */
  public SuccessfulLoginAction successfulLoginAction;
  /**
   * This field and passwordWatcher hold the credential watchers that onViewReady adds to the email
   * and password fields.
   */
  public CredentialWatcher emailWatcher;
  public CredentialWatcher passwordWatcher;

  public LoginFragment() {
    super(R.layout.fragment_profile_login);
    // Supplies the view model factory directly, while the store and extras producers go through
    // the lazily created owner below.
    FragmentActionCallback factoryProducer = new FragmentActionCallback(this, 10);
    var ownerProducer$iv = new FragmentOwnerLambda(this, 16);
    var owner$iv = LazyKt.lazy(LazyMode.NONE,
      new LazyInitializer(ownerProducer$iv, 12));
    viewModel$delegate = new ViewModelLazy(JvmClassMapping.getKotlinClass(LoginViewModel.class),
      new OwnerProducer(owner$iv, 20),
      factoryProducer,
      new OwnerProducer(owner$iv, 21)
    );
    binding$delegate = AppScope.viewBinding(this, LoginBindingFactory.FACTORY,
      new ViewActionHandler(this, 2));
    loginLogger = new AnalyticsTracker(2);
    successfulLoginAction = SuccessfulLoginAction.OPEN_PROFILE_SETTINGS;
  }

  @Override
  public final void onViewReady(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    super.onViewReady(view, savedInstanceState);
    FragmentProfileLoginBinding binding = getBinding();
    View signUpView = binding.signUpButton;
    Intrinsics.checkNotNullExpressionValue(signUpView, "signUpButton");
    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a disabled sign-up removes the link from
    // the layout instead of leaving an empty gap.
    boolean signUpEnabled = getViewModel().signUpEnabled;
    int hiddenVisibility = 8;
    signUpView.setVisibility(signUpEnabled ? 0 : 8);

    TextView signUpButton = binding.signUpButton;
    Intrinsics.checkNotNullExpressionValue(signUpButton, "signUpButton");
    // All five buttons share this fragment as their listener; onClick tells them apart by view id.
    CoreHelpers.setNamedOnClickListener(signUpButton, this);
    View loginWithGoogleButton = binding.loginWithGoogleButton;
    Intrinsics.checkNotNullExpressionValue(loginWithGoogleButton, "loginWithGoogleButton");
    CoreHelpers.setNamedOnClickListener(loginWithGoogleButton, this);
    View loginWithFacebookButton = binding.loginWithFacebookButton;
    Intrinsics.checkNotNullExpressionValue(loginWithFacebookButton, "loginWithFacebookButton");
    CoreHelpers.setNamedOnClickListener(loginWithFacebookButton, this);
    TextView forgotPasswordButton = binding.forgotPasswordButton;
    Intrinsics.checkNotNullExpressionValue(forgotPasswordButton, "forgotPasswordButton");
    CoreHelpers.setNamedOnClickListener(forgotPasswordButton, this);
    ProgressButton loginWithEmailButton = binding.loginWithEmailButton;
    Intrinsics.checkNotNullExpressionValue(loginWithEmailButton, "loginWithEmailButton");
    CoreHelpers.setNamedOnClickListener(loginWithEmailButton, this);
    // The placeholder's primary button gets its own dispatcher instead of going through onClick.
    binding.placeholderLayout.placeholderView.setPrimaryButtonClickListener(new ClickDispatcher(this, 7));
    TextInputEditText inputPassword = binding.inputPassword;
    Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
    // Built with the binding, so the keyboard action on the password field can reach the screen's
    // inputs.
    SwitchLambda editorAction = new SwitchLambda(4, this, binding);
    inputPassword.setOnEditorActionListener(new EditorActionListener(editorAction));
    MaterialButton clearPasswordButton = binding.clearPasswordButton;
    Intrinsics.checkNotNullExpressionValue(clearPasswordButton, "clearPasswordButton");
    ClearButtonBinder.bindClearButton(clearPasswordButton, inputPassword);

    TextView inputEmail = binding.inputEmail;
    Intrinsics.checkNotNullExpressionValue(inputEmail, "inputEmail");
    // The email field gets two watchers: this one, built around the field itself, and the
    // credential watcher added next, which is also kept in emailWatcher.
    inputEmail.addTextChangedListener(new FieldTextWatcher(inputEmail, 1));

    CredentialWatcher emailWatcher = new CredentialWatcher(this, 0);
    inputEmail.addTextChangedListener(emailWatcher);
    this.emailWatcher = emailWatcher;

    CredentialWatcher passwordWatcher = new CredentialWatcher(this, 1);
    inputPassword.addTextChangedListener(passwordWatcher);
    this.passwordWatcher = passwordWatcher;

    Object servicesCheckResult;
    try {
      GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
      Context appContext = AppContext.context;
      if (appContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      availability.isGooglePlayServicesAvailable(appContext);
      // Set only when the availability call returns without throwing.
      servicesCheckResult = true;
    } catch (Throwable e) {
      servicesCheckResult = ResultUtils.createFailure(e);
    }
    // Any failure from the Play services check, including an unset AppContext.context, hides
    // the Google button.
    Boolean googleLoginAvailable = (Boolean) (!(servicesCheckResult instanceof Result.Failure) ? servicesCheckResult : null);
    loginWithGoogleButton.setVisibility((googleLoginAvailable != null ? googleLoginAvailable.booleanValue() : false) ? 0 : 8);
    // Uses the same GONE value as the sign-up link when the view model disables Facebook login.
    loginWithFacebookButton.setVisibility(getViewModel().facebookLoginEnabled ? 0 : hiddenVisibility);

    Object[] formatArgs = new Object[1];
    String signUpAction = getString(com.caltarex.resources.R.string.action_sign_up);
    formatArgs[0] = signUpAction;
    Intrinsics.checkNotNullExpressionValue(signUpAction, "getString(...)");
    // The localized sentence embeds the sign-up action text through a format placeholder, so the
    // search below can find the same action string inside it.
    String suggestSignIn = getString(com.caltarex.resources.R.string.profile_sign_up_suggestion_with_placeholder, formatArgs);
    Intrinsics.checkNotNullExpressionValue(suggestSignIn, "getString(...)");

    SpannableString suggestionText = new SpannableString(suggestSignIn);
    // Searches from index 0; a result below zero means the sentence doesn't contain the action
    // text, and the text is left unstyled.
    int signUpActionPosition = StringUtils.indexOf(suggestSignIn, signUpAction, 0, false, 6);
    if (signUpActionPosition >= 0) {
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      int brandColor = CoreHelpers.resolveThemeColor(context, com.caltarex.component.R.attr.textColorBrandPrimary);
      // Both spans cover the same range, from the match start to the start plus the action length.
      // For a 7-character action found at 23, characters 23 to 29 get the medium typeface and the
      // brand color (end 30, exclusive).
      suggestionText.setSpan(new TypefaceSpan("sans-serif-medium"), signUpActionPosition,
        signUpAction.length() + signUpActionPosition, 0);
      suggestionText.setSpan(new ForegroundColorSpan(brandColor), signUpActionPosition,
        signUpAction.length() + signUpActionPosition, 0);
    }

    // Replaces the button's whole text with the string, styled or not.
    getBinding().signUpButton.setText(suggestionText);
  }

  @Override
  public final void observeViewModel() {
    // The base class's observers are set up before this screen's own.
    super.observeViewModel();

    LoginViewModel viewModel = getViewModel();
    LoginFlowCallback stateCallback = new LoginFlowCallback(this, 0);
    // One independent collector per stream of the login view model, each with its own callback.
    AppScope.launch(this, null, null, new CollectLoginStateJob(viewModel.uiState, stateCallback, null), 3);
    MutableSharedFlow errorChannel = getViewModel().errorChannel;
    ReferenceAdapter errorCallback = new ReferenceAdapter(this, 3);
    AppScope.launch(this, null, null, new CollectLoginErrorJob(errorChannel, errorCallback, null), 3);
    MutableSharedFlow successChannel = getViewModel().successChannel;
    LoginFlowCallback successCallback = new LoginFlowCallback(this, 1);
    AppScope.launch(this, null, null, new CollectLoginResultJob(successChannel, successCallback, null), 3);
    MutableSharedFlow eventChannel = getViewModel().eventChannel;
    LoginFlowCallback eventCallback = new LoginFlowCallback(this, 2);
    AppScope.launch(this, null, null, new CollectLoginEventJob(eventChannel, eventCallback, null), 3);
    // A login finished on the 2FA code screens (TwoFactorSignIn) ends as a sign-in here.
    getParentFragmentManager().setFragmentResultListener(app.core.TwoFactorLoginArgs.class.getName(), this, (key, result) -> openLoginDialog());

    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
    // getViewLifecycleOwner throws when no view exists, so this loader needs the view to have been
    // created first.
    CoreHelpers.launchInLifecycle(viewLifecycleOwner, new LoginFragmentArgsLoader(this, null));
  }

  @Override
  public final void setupToolbar(Toolbar toolbar) {
    Intrinsics.checkNotNullParameter(toolbar, "toolbar");
    toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
  }

  @Override
  public final void openLoginDialog() {
    // Also reached from the two-factor result listener, so the dialog opens with whatever
    // successfulLoginAction holds at that moment.
    new LoginDialogShower().show(this, successfulLoginAction, false);
  }

  @Override
  public final void navigateToOAuthSuggestion(OAuthLoginData oAuthLoginData) {
    Intrinsics.checkNotNullParameter(oAuthLoginData, "oAuthLoginData");

    LoginViewModel loginViewModel = getViewModel();
    NavController navController = PackageQueries.findNavController(this);
    Intrinsics.checkNotNullParameter(navController, "navController");

    loginViewModel.navigator.getClass();
    LoginFragmentDirections.Companion.getClass();

    // The OAuth login data travels as the argument of the navigation action.
    ViewInsetsHelper.navigate(navController, new OAuthSuggestionNavAction(null, null, oAuthLoginData));
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    int id = view.getId();
    // Sign-up acts as an Up action. With a previous back stack entry it just navigates up;
    // otherwise it uses the activity's intent to work out where Up should lead.
    if (id == R.id.signUpButton) {
      NavController currentNavController = PackageQueries.findNavController(this);
      if (currentNavController.getPreviousBackStackEntry() == null) {
        Activity activity = getActivity();
        Intent intent;
        BaseBundle extras;
        if (activity != null && (intent = activity.getIntent()) != null) {
          extras = intent.getExtras();
        } else {
          extras = null;
        }
        // Without deep-link ids in the intent extras, the parent graphs are searched for a place
        // to relaunch.
        if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
          // No deep link ids: relaunch the task up to the first parent whose start destination differs
          NavDestination currentDestination = currentNavController.getCurrentDestination();
          Intrinsics.checkNotNull(currentDestination);

          int currentDestinationId = currentDestination.getId();
          // Walks outward through enclosing graphs and skips each graph whose start destination is
          // the child just left. Example: destination 5 sits in graph 40 whose start is 5, inside
          // graph 90 whose start is 12. Graph 40 is skipped and the id becomes 40; graph 90's
          // start, 12, differs from 40, so the stack is rebuilt to 90. If no graph qualifies,
          // nothing happens.
          for (NavGraph parent = currentDestination.getParent(); parent != null; parent = parent.getParent()) {
            if (parent.getStartDestinationId() != currentDestinationId) {
              Bundle args = new Bundle();
              // When the intent carries data, the new stack receives the original intent plus any
              // arguments that the graph's deep links match from it, with the matched
              // destination's defaults added.
              if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                NavGraph graph = currentNavController.getGraph();
                Intrinsics.checkNotNull(graph);
                Intent activityIntent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(activityIntent, "activity!!.intent");
                NavDestination.DeepLinkMatch deepLinkMatch = graph.matchDeepLink(new NavDeepLinkRequest(activityIntent));
                if ((deepLinkMatch != null ? deepLinkMatch.getMatchingArgs() : null) != null) {
                  args.putAll(deepLinkMatch.getDestination().addInDefaultArgs(deepLinkMatch.getMatchingArgs()));
                }
              }

              NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(currentNavController);
              int parentId = parent.getId();
              deepLinkBuilder.setDestination(parentId, null);
              deepLinkBuilder.setArguments(args);
              // Starts the rebuilt stack as new activities and then finishes the current one.
              deepLinkBuilder.createTaskStackBuilder().startActivities();
              if (activity != null) {
                activity.finish();
              }
              // Only the first qualifying parent is used.
              return;
            }

            currentDestinationId = parent.getId();
          }
        } else {
          // Deep-linked case: the stored id list is replayed without its last entry, and only when
          // that last entry matches the current destination.
          if (extras.getIntArray("android-support-nav:controller:deepLinkIds") != null) {
            Intrinsics.checkNotNull(activity);
            Intent currentIntent = activity.getIntent();
            Bundle currentExtras = currentIntent.getExtras();
            Intrinsics.checkNotNull(currentExtras);
            int[] deepLinkIds = currentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
            Intrinsics.checkNotNull(deepLinkIds);
            ArrayList deepLinkIdList = new ArrayList<>(deepLinkIds.length);
            for (int deepLinkId : deepLinkIds) {
              deepLinkIdList.add(Integer.valueOf(deepLinkId));
            }
            ArrayList deepLinkArgs = currentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
            // The last id is the destination the deep link reached. It and its argument bundle are
            // dropped, so the remaining ids form the stack to return to. Example: ids 10, 20, 30
            // leave 10 and 20, with 30 as the matched id.
            int deepLinkMatchDestinationId = ((Number) deepLinkIdList.remove(deepLinkIdList.size() - 1)).intValue();
            if (deepLinkArgs != null) {
              deepLinkArgs.remove(deepLinkArgs.size() - 1);
            }
            // A single stored id leaves nothing to rebuild, so nothing happens.
            if (!deepLinkIdList.isEmpty()) {
              NavDestination deepLinkDestination = currentNavController.findDestination(deepLinkMatchDestinationId);
              if (deepLinkDestination instanceof NavGraph) {
                // A matched graph is replaced by the id that CoreHelpers.getLastElement returns
                // for it before the comparison with the current destination.
                deepLinkMatchDestinationId = CoreHelpers.getLastElement((NavGraph) deepLinkDestination).getId();
              }

              NavDestination currentDestination = currentNavController.getCurrentDestination();
              if (currentDestination != null && deepLinkMatchDestinationId == currentDestination.getId()) {
                NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(currentNavController);
                // Every destination receives the original intent plus the extras bundle saved with
                // the deep link.
                Bundle globalArgs = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", currentIntent));
                Bundle bundleGlobal = currentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                if (bundleGlobal != null) {
                  globalArgs.putAll(bundleGlobal);
                }

                deepLinkBuilder.setArguments(globalArgs);

                int index = 0;
                for (Object element : deepLinkIdList) {
                  int nextIndex = index + 1;
                  // The index goes negative only after int overflow, and in that case an exception
                  // is thrown.
                  if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                  }

                  int currentDeepLinkDestinationId = ((Number) element).intValue();
                  // Argument bundles are paired with the remaining ids by position; without an
                  // argument list, each destination gets null.
                  Bundle destinationBundle = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index) : null;
                  deepLinkBuilder.addDestination(currentDeepLinkDestinationId, destinationBundle);
                  index = nextIndex;
                }

                deepLinkBuilder.createTaskStackBuilder().startActivities();

                // activity was checked non-null above, so this call can't fail on null.
                activity.finish();
              }
            }
          }
        }
      } else {
        currentNavController.navigateUp();
      }
    } else if (id == R.id.loginWithGoogleButton) {
      loginLogger.trackSignUp(ProfileLogger.AuthType.GOOGLE);

      OAuthViewModel oauthViewModel = getOAuthViewModel();
      FragmentActivity activity = this.getActivity();
      // Nothing is launched while the fragment has no activity; the sign-in coroutine runs in the
      // OAuth view model's scope and receives the activity.
      if (activity != null) {
        AppScope.launch(ViewModelKt.getViewModelScope(oauthViewModel), null, null,
          new OAuthSignInCoroutine(oauthViewModel, activity, null), 3);
      }
    } else if (id == R.id.loginWithFacebookButton) {
      loginLogger.trackSignUp(ProfileLogger.AuthType.FACEBOOK);

      NavController facebookAuthNavController = PackageQueries.findNavController(this);
      LoginFragmentDirections.Companion.getClass();

      ViewInsetsHelper.navigate(facebookAuthNavController, new ActionOnlyNavDirections(R.id.action_loginFragment_to_facebookAuthFragment));
    } else if (id == R.id.forgotPasswordButton) {
      ProfileAnalyticsEvent passwordRecoveryEvent = new ProfileAnalyticsEvent(5);
      // Recovery is logged straight through the tracker's analytics object rather than through
      // trackSignUp.
      loginLogger.analytics.logEvent(passwordRecoveryEvent, false);

      NavController passwordRecoveryNavController = PackageQueries.findNavController(this);
      LoginFragmentDirections.Companion.getClass();

      ViewInsetsHelper.navigate(passwordRecoveryNavController, new ActionOnlyNavDirections(R.id.action_loginFragment_to_profilePasswordRecoveryFragment));
    } else if (id == R.id.loginWithEmailButton) {
      // Tracked before any checks, so the event is recorded even when the input is rejected or a
      // login is already running.
      loginLogger.trackSignUp(ProfileLogger.AuthType.EMAIL);

      LoginViewModel loginViewModel = getViewModel();
      NavController loginNavController = PackageQueries.findNavController(this);
      Editable emailEditable = getBinding().inputEmail.getText();
      // A null Editable becomes an empty string, here and for the password below.
      String email = "";
      if (emailEditable != null) {
        email = emailEditable.toString();
      }
      Editable passwordEditable = getBinding().inputPassword.getText();
      String password = "";
      if (passwordEditable != null) {
        password = passwordEditable.toString();
      }
      Intrinsics.checkNotNullParameter(loginNavController, "navController");
      // Ignores the tap while a login is in progress, so repeated taps don't start parallel login
      // jobs.
      if (((LoginUiState) loginViewModel.uiState.getValue()).loginInProgress) {
        return;
      }

      loginViewModel.emailValidator.getClass();
      ValidationResult validationResult = EmailValidator.validate(email);
      boolean emailValid = true;
      MutableStateFlow mutableUiState = loginViewModel.mutableUiState;
      // Both fields are checked on every tap, and each error is written to or cleared from the UI
      // state, so both messages can appear together.
      if (validationResult instanceof EmailValidationError) {
        LoginUiState currentState = (LoginUiState) mutableUiState.getValue();
        EmailValidationError emailError = (EmailValidationError) validationResult;
        String emailErrorMessage = AppScope.resources().getString(emailError.messageRes);
        Intrinsics.checkNotNullExpressionValue(emailErrorMessage, "getString(...)");
        mutableUiState.setValue(LoginUiState.copy(currentState, emailErrorMessage, null, false, 6));
        emailValid = false;
      } else {
        mutableUiState.setValue(LoginUiState.copy((LoginUiState) mutableUiState.getValue(), null, null, false, 6));
      }
      // Stays false when the password is blank; otherwise it takes the email result, so login
      // starts only when both checks pass.
      boolean inputValid = false;
      if (StringUtils.isBlank(password)) {
        mutableUiState.setValue(LoginUiState.copy((LoginUiState) mutableUiState.getValue(), null,
          StringFormatter.getString(com.caltarex.resources.R.string.profile_error_password_empty, "getString(...)"),
          false, 5));
      } else {
        mutableUiState.setValue(LoginUiState.copy((LoginUiState) mutableUiState.getValue(), null, null, false, 5));
        inputValid = emailValid;
      }
      if (inputValid) {
        // Launched in the view model's scope with the nav controller, so the job continues if the
        // view goes away while the view model is still alive.
        AppScope.launch(ViewModelKt.getViewModelScope(loginViewModel), null, null,
          new PerformLoginJob(loginViewModel, email, password, loginNavController, null), 3);
      }
    }
  }

  @Override
  public final void navigateToOAuthResult(OAuthLoginData oAuthLoginData) {
    Intrinsics.checkNotNullParameter(oAuthLoginData, "oAuthLoginData");

    NavController oAuthNavController = PackageQueries.findNavController(this);
    LoginFragmentDirections.Companion.getClass();

    // Passes the OAuth data as the argument of the email request navigation action.
    ViewInsetsHelper.navigate(oAuthNavController, new OAuthEmailRequestNavAction(oAuthLoginData));
  }

  /**
   * Each call reads through the binding delegate, using the property from the static initializer.
   */
  public final FragmentProfileLoginBinding getBinding() {
    KProperty property = $$delegatedProperties[0];
    return (FragmentProfileLoginBinding) this.binding$delegate.getValue(this, property);
  }

  public final LoginViewModel getViewModel() {
    // The first call creates or fetches the view model through ViewModelLazy; later calls return
    // the same instance.
    return (LoginViewModel) viewModel$delegate.getValue();
  }

  @Keep
  public enum SuccessfulLoginAction {
    OPEN_PROFILE_SETTINGS,
    SHOW_PREMIUM_STATUS_FOR_VPN;

    /**
     * Built once from values(); getEntries returns this same list on every call.
     */
    private static final EnumEntries $ENTRIES = ResultUtils.enumEntries(values());

    public static EnumEntries getEntries() {
      return $ENTRIES;
    }
  }

  static {
    // getBinding reads index 0 of the resulting array.
    BindingPropertyReference bindingProperty = new BindingPropertyReference(
      LoginFragment.class,
      "getBinding()Lcom/caltarex/profile/auth/databinding/FragmentProfileLoginBinding;");
    $$delegatedProperties = new KProperty[]{bindingProperty};
  }

}
