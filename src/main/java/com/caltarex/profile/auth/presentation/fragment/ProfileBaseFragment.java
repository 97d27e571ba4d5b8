/*
 * Gives the Google and Facebook sign-in screens one shared way to react to OAuth results.
 * observeViewModel starts one collector per OAuthViewModel flow and routes each value to a
 * subclass hook or a toast. It also listens for the Facebook screen's fragment result and passes
 * the received login data to the view model to finish sign-in. Subclasses supply the dialog and
 * the two navigation hooks.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caltarex.profile.core.data.auth.OAuthLoginData;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.CollectAuthStateJob;
import app.core.FragmentUtils;
import app.core.OAuthViewModel;
import app.core.ScopeLoginCoroutine;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.ViewModelKt;

/**
 * The base of the login screens that offer Google and Facebook sign-in: it holds the screen's
 * OAuthViewModel and turns its answers into the screen's steps (signed in, provider gave no
 * email, 2FA code needed, request failed, devices limit, invalid email).
 */
public abstract class ProfileBaseFragment extends BaseFragment {
    /**
     * The view model is created on first access, so read it through getOAuthViewModel and not
     * through this field.
     */
    private OAuthViewModel oAuthViewModel;

    public ProfileBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final OAuthViewModel getOAuthViewModel() {
        if (this.oAuthViewModel == null) {
            // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls
            // and configuration changes get the same instance.
            this.oAuthViewModel = new ViewModelProvider(this).get(OAuthViewModel.class);
        }
        return this.oAuthViewModel;
    }

    public abstract void openLoginDialog();

    public abstract void navigateToOAuthSuggestion(OAuthLoginData oAuthLoginData);

    public abstract void navigateToOAuthResult(OAuthLoginData oAuthLoginData);

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        OAuthViewModel viewModel = getOAuthViewModel();
        // Values from loginSuccessHandler are ignored; any emission opens the login dialog.
        FlowCollector<Object> onSignedIn = (value, continuation) -> {
            openLoginDialog();
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.loginSuccessHandler, onSignedIn, null), 3);
        // otherErrorHandler must emit OAuthLoginData, and the cast throws for anything else;
        // accountConflictHandler below carries the same type.
        FlowCollector<Object> onNoEmail = (value, continuation) -> {
            navigateToOAuthResult((OAuthLoginData) value);
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.otherErrorHandler, onNoEmail, null), 3);
        FlowCollector<Object> onCodeNeeded = (value, continuation) -> {
            navigateToOAuthSuggestion((OAuthLoginData) value);
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.accountConflictHandler, onCodeNeeded, null), 3);
        // requestErrorMessage emits a string resource id, which FragmentUtils.showToast displays.
        FlowCollector<Object> onRequestError = (value, continuation) -> {
            FragmentUtils.showToast(this, (Integer) value);
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.requestErrorMessage, onRequestError, null), 3);
        // The value from cancelHandler is unused; each emission shows the fixed devices-limit
        // text.
        FlowCollector<Object> onDevicesLimit = (value, continuation) -> {
            FragmentUtils.showToast(this, com.caltarex.resources.R.string.dialog_profile_error_devices_limit_description);
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.cancelHandler, onDevicesLimit, null), 3);
        // emailErrorMessage emits the finished text itself, which is shown as a long toast.
        FlowCollector<Object> onInvalidEmail = (value, continuation) -> {
            Toast.makeText(requireContext(), (String) value, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        };
        AppScope.launch(this, null, null, new CollectAuthStateJob(viewModel.emailErrorMessage, onInvalidEmail, null), 3);
        // The Facebook screen hands its answer back as a Fragment result under its class name.
        getParentFragmentManager().setFragmentResultListener(FacebookAuthFragment.class.getName(), this, (key, result) -> {
            // The listener is tied to this fragment's lifecycle, so a result is delivered only
            // once the fragment is at least started; a result without oAuthResult is dropped.
            OAuthLoginData data = result.getParcelable("oAuthResult");
            if (data != null) {
                // This runs in the view model's scope, so sign-in carries on even if this fragment
                // goes away.
                AppScope.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ScopeLoginCoroutine(viewModel, data), 3);
            }
        });
    }
}
