/*
 * Maps each navigation bar appearance to a colour int and reports whether it is a light variant.
 * getNavigationBarColor takes a function from ThemedContextScope to Context, picks a scope from
 * the appearance, asks the function for that context, and resolves a theme attribute against it.
 * The two plain variants resolve through the application context and the two browser variants
 * through the browser context. TRANSPARENT returns a constant without asking for a context.
 */
package com.caltarex.core.extensions;

import android.content.Context;

import com.caltarex.core.application.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

import app.core.CoreHelpers;
import app.core.RuntimeHelpers;

public enum NavigationBarAppearance {
    LIGHT,
    DARK,
    BROWSER_LIGHT,
    BROWSER_DARK,
    TRANSPARENT;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Dispatch is by ordinal, so reordering the constants would change which attribute each one
     * resolves. The final else cannot be reached, because there are exactly five constants with
     * ordinals 0 to 4.
     */
    public final int getNavigationBarColor(Function1 getThemedContext) {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return CoreHelpers.resolveThemeColor((Context) getThemedContext.invoke(ThemedContextScope.APPLICATION), R.attr.navigationBarColorBackgroundLight);
        } else if (ordinal == 1) {
            return CoreHelpers.resolveThemeColor((Context) getThemedContext.invoke(ThemedContextScope.APPLICATION), R.attr.navigationBarColorBackgroundDark);
        } else if (ordinal == 2) {
            return CoreHelpers.resolveThemeColor((Context) getThemedContext.invoke(ThemedContextScope.BROWSER), R.attr.navigationBarColorBackgroundBrowserLight);
        } else if (ordinal == 3) {
            return CoreHelpers.resolveThemeColor((Context) getThemedContext.invoke(ThemedContextScope.BROWSER), R.attr.navigationBarColorBackgroundBrowserDark);
        } else if (ordinal == 4) {
            // A colour int of 0 is fully transparent ARGB. The getThemedContext function is never
            // invoked on this path.
            return 0;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the two light variants return true. DARK, BROWSER_DARK and TRANSPARENT all count as not
     * light.
     */
    public final boolean isLight() {
        return this == LIGHT || this == BROWSER_LIGHT;
    }
}
