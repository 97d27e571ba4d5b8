package app.core;

import android.view.View;

/** View helpers called from Java. */
public final class ViewActions {
    private ViewActions() {
    }

    /** Sets a named click listener (see NamedClickListener.kt). */
    public static void setClickListener(View view, View.OnClickListener listener) {
        NamedClickListenerKt.setNamedOnClickListener(view, listener);
    }
}
