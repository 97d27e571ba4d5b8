/*
 * Wraps platform WindowInsets for API 30 and above, answering inset queries by mapping the type
 * mask to platform types and converting the platform Insets back to EdgeInsets. CONSUMED wraps the
 * platform's consumed insets with no owner, and applyToView does nothing.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompatApi30Impl extends WindowInsetsCompatApi30ImplStateName {
    public static final InsetsCompat CONSUMED;

    static {
        CONSUMED = InsetsCompat.wrap(null,
                WindowInsets.CONSUMED);
    }

    public WindowInsetsCompatApi30Impl(final InsetsCompat insetsCompat,
            final WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    public WindowInsetsCompatApi30Impl(final InsetsCompat insetsCompat,
            final WindowInsetsCompatApi30Impl other) {
        super(insetsCompat, other);
    }

    @Override
    public EdgeInsets getInsets(final int typeMask) {
        // Reports insets only for the types that are currently visible.
        return EdgeInsets.fromPlatform(platformInsets.getInsets(InsetsTypeMapper.toPlatformTypes(typeMask)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(final int typeMask) {
        // Reports insets for the given types whether or not they are currently visible.
        return EdgeInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformTypes(typeMask)));
    }

    @Override
    public final void applyToView(View view) {
    }
}
