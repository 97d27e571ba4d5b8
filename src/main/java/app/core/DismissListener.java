/*
 * Relays a dialog's dismiss event to every function in the configurator's dismissListeners, in
 * list order.
 */
package app.core;

import android.content.DialogInterface;

import com.caltarex.component.dialog.DialogConfigurator;

import kotlin.jvm.functions.Function1;

/**
 * When the dialog is dismissed: runs the dismiss listeners with the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogConfigurator configurator;
    public final int kind;

    public DismissListener(DialogConfigurator configurator, int kind) {
        this.configurator = configurator;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each entry is cast to Function1 and called with the dismissed dialog. An entry that is
        // not a function throws ClassCastException, and the entries after it do not run.
        for (Object listener : this.configurator.dismissListeners) {
            ((Function1) listener).invoke(dialog);
        }
    }
}
