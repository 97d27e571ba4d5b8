/*
 * A MaterialSwitch that opts out of the framework saving and restoring its state, so after
 * recreation its checked state comes only from what the caller sets; the short constructors
 * delegate through the mask constructor.
 */
package com.caltarex.settings.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsSwitch extends MaterialSwitch {
    public SettingsSwitch(Context context) {
        // Mask 6 drops the already null attributes and picks materialSwitchStyle; mask 4 in the
        // next constructor keeps the attributes.
        this(context, null, 6, 0);
    }

    public SettingsSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public SettingsSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setSaveEnabled(false);
    }

    // Bit 2 of mask drops the attribute set, bit 4 selects materialSwitchStyle.
    public SettingsSwitch(Context context, AttributeSet attributeSet, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.materialSwitchStyle : 0);
    }
}
