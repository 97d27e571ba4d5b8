/*
 * Builds a table indexed by UITheme ordinal that gives LIGHT 1, DARK 2 and every other theme 0.
 */
package app.core;

import com.caltarex.component.theme.UITheme;

public abstract class ThemeSwitchMapping {
    public static final int[] $SwitchMap$com$caltarex$component$theme$UITheme;

    static {
        int[] is = new int[UITheme.values().length];
        // If a constant is missing at runtime, its slot is skipped and stays 0.
        try {
            is[UITheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UITheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caltarex$component$theme$UITheme = is;
    }
}
