package com.caltarex.component.dialog;

import app.core.ArrayFactory;
import kotlin.enums.EnumEntries;

/**
 * Each style carries the theme overlay that DialogConfigurator passes to
 * MaterialAlertDialogBuilder.
 */
public enum MaterialDialog$Style {
    DEFAULT(com.caltarex.component.R.style.Component_Aloha_Dialog),
    ACCENT(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveAccent),
    ACCENT_POSITIVE_NEGATIVE(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveNegativeAccent),
    DESTRUCTIVE(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveDestructive),
    IMPORTANT(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveAccent_NegativeDestructive);

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = ArrayFactory.enumEntries(values());
    private final int overrideThemeResId;

    MaterialDialog$Style(int i) {
        this.overrideThemeResId = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getOverrideThemeResId$dialog_release() {
        return this.overrideThemeResId;
    }
}
