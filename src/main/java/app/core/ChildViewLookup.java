package app.core;

import android.view.View;

/**
 * Finds a child view by id below a root view (null when absent).
 */
public final class ChildViewLookup {
    private ChildViewLookup() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
