/*
 * A dialog show hook that runs a DialogConfigurator's deferred actions once the AlertDialog's
 * views exist.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltarex.component.dialog.DialogConfigurator;

import kotlin.jvm.functions.Function1;

/**
 * When the dialog shows: hands its message view to the message callback, then runs the show
 * listeners.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final DialogConfigurator configurator;
    public final AlertDialog dialog;

    public ShowListener(DialogConfigurator configurator, AlertDialog dialog) {
        this.configurator = configurator;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The message view is looked up here because the dialog builds its views when shown. With
        // no callback, or no view with the message id, this step is skipped.
        Function1 messageCallback = this.configurator.messageCallback;
        if (messageCallback != null) {
            TextView message = this.dialog.findViewById(android.R.id.message);
            if (message != null) {
                messageCallback.invoke(message);
            }
        }
        // Listeners run in list order, and each gets the same dialog. Any element that is not a
        // Function1 throws ClassCastException.
        for (Object listener : this.configurator.showListeners) {
            ((Function1) listener).invoke(dialogInterface);
        }
    }
}
