/*
 * Forwards to ViewCompat.setOnApplyWindowInsetsListener, so Java callers can install an insets
 * listener with one static call.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Sets a window-insets listener on a view.
 */
public final class ViewCompatHelper {
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
