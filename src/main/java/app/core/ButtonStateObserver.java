/*
 * Mirrors a flow of ProgressButton.State values onto the continue button of the confirmation-code
 * screen. Each emitted value is cast and applied at once, and Unit is returned, so the collector
 * goes on without suspending.
 */
package app.core;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterConfirmationCodeFragment;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class ButtonStateObserver implements Function2Callback {

    public final EnterConfirmationCodeFragment fragment;

    public ButtonStateObserver(EnterConfirmationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object e, Continuation continuation) {
        // A value that is not a ProgressButton.State throws ClassCastException here.
        ProgressButton.State buttonState = (ProgressButton.State) e;

        KProperty[] properties = EnterConfirmationCodeFragment.$$delegatedProperties;
        fragment.getBinding().continueButton.setState(buttonState);

        return Unit.INSTANCE;
    }
}
