/*
 * Each NavDirections the flow emits is passed to the host's navigation controller. A value of any
 * other type fails the cast, and the fragment must still sit in a navigation host when a value
 * arrives.
 */
package app.core;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.presentation.enable.EnterPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Navigates the 2FA password screen where its view model says. */
public final class PasswordFragmentCallback implements FlowCollector<Object> {
    public final EnterPasswordFragment fragment;

    public PasswordFragmentCallback(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        NavHostFragment.findNavController(fragment).navigate((NavDirections) value);
        return Unit.INSTANCE;
    }
}
