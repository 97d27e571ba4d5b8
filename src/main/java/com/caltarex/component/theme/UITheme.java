/*
 * Maps each app theme to its style resource and to the matching Configuration night-mode value.
 */
package com.caltarex.component.theme;

import android.content.res.Configuration;

import com.caltarex.component.R;

import app.core.EnumEntriesFactory;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;

public enum UITheme {
  LIGHT(R.style.Theme_Aloha),
  DARK(R.style.Theme_Aloha_Night);

  /**
   * Built once from values(), so it lists the constants in declaration order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());
  private final int themeResId;

  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  UITheme(int i) {
    this.themeResId = i;
  }

  public final int getThemeResId() {
    return this.themeResId;
  }

  public final int getUiMode() {
    int uiModeNight;
    // Dispatch is by ordinal. Reordering the constants swaps their modes, and a constant added
    // without a new case throws NoWhenBranchMatchedException.
    switch (ordinal()) {
      case 0:
        uiModeNight = Configuration.UI_MODE_NIGHT_NO;
        break;
      case 1:
        uiModeNight = Configuration.UI_MODE_NIGHT_YES;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return uiModeNight;
  }

  public final boolean isDark() {
    return this == DARK;
  }
}
