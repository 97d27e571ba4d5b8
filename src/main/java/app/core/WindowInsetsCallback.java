/*
 * Base for window-inset animation callbacks that holds a dispatch mode and a mutable insets field.
 * Subclasses must implement the prepare, progress and end hooks, while onApplyWindowInsets by
 * default returns the handler it receives unchanged.
 */
package app.core;

import android.view.WindowInsets;

import java.util.List;

public abstract class WindowInsetsCallback {
    /**
     * 1 continues dispatch to the subtree and 0 stops it; the chosen mode is fixed at
     * construction.
     */
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
    public static final int DISPATCH_MODE_STOP = 0;
    public WindowInsets insets;
    public final int dispatchMode;

    public WindowInsetsCallback(int dispatchMode) {
        super();
        this.dispatchMode = dispatchMode;
    }

    public MultiModeHandler onApplyWindowInsets(MultiModeHandler multiModeHandler) {
        return multiModeHandler;
    }

    public abstract void onAnimationPrepare(WindowAnimation windowAnimation);

    public abstract void onAnimationEnd(WindowAnimation windowAnimation);

    public abstract InsetsCompat onAnimationProgress(InsetsCompat insetsCompat, List list);
}
