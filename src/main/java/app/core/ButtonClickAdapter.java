package app.core;

import android.view.View;

/**
 * Hands a view click on to a ValueProvider2.
 */
public final class ButtonClickAdapter implements View.OnClickListener {
    public final ValueProvider2 callback;
    public final int kind;

    public ButtonClickAdapter(ValueProvider2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
