package app.core;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorAppsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Navigates the authenticator apps screen where its view model says. */
public final class AuthenticatorAppsDispatcher implements FlowCollector<Object> {
    public final AuthenticatorAppsFragment fragment;

    public AuthenticatorAppsDispatcher(AuthenticatorAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        NavHostFragment.findNavController(fragment).navigate((NavDirections) value);
        return Unit.INSTANCE;
    }
}
