/*
 * Forwards a dialog's cancel event to every listener held by the configurator, in the
 * configurator's iteration order.
 */
package app.core;

import android.content.DialogInterface;

import com.caltarex.component.dialog.DialogConfigurator;

import kotlin.jvm.functions.Function1;

/**
 * When the dialog is cancelled: runs the cancel listeners with the dialog.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogConfigurator configurator;

    public CancelListener(DialogConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Each entry is cast to a one-argument function; an entry of any other type throws
        // ClassCastException and stops the rest.
        for (Object listener : this.configurator.cancelListeners) {
            ((Function1) listener).invoke(dialog);
        }
    }
}
