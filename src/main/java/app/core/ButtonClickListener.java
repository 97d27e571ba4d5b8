package app.core;

import android.content.DialogInterface;

import com.caltarex.component.dialog.DialogConfigurator;

import kotlin.jvm.functions.Function1;

/**
 * A dialog button: kind 0 runs the negative callback, kinds 1 and 2 the positive one, each with the
 * dialog.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final DialogConfigurator configurator;
    public final int kind;

    public ButtonClickListener(DialogConfigurator configurator, int kind) {
        this.configurator = configurator;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 callback = this.kind == 0 ? this.configurator.negativeCallback : this.configurator.positiveCallback;
        if (callback != null) {
            callback.invoke(dialog);
        }
    }
}
