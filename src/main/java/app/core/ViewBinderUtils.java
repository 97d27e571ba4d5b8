/*
 * Two thin wrappers over androidx ViewBindings.findChildViewById that take the id first. Both
 * return null when no child view tree under rootView holds that id.
 */
package app.core;

import android.view.View;

/**
 * androidx.viewbinding.ViewBindings with the id first.
 */
public final class ViewBinderUtils {
    private ViewBinderUtils() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Makes the same call as findChildViewById, so the two methods behave the same despite their
     * names.
     */
    public static <T extends View> T findChildViewOrNull(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
