/*
 * A MaterialSwitch that defaults to the theme's materialSwitchStyle attribute and turns off saving
 * of its own view state.
 */
package com.caltarex.settings.core.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.materialswitch.MaterialSwitch

class SettingsSwitch @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialSwitchStyle,
) : MaterialSwitch(context, attributeSet, defStyleAttr) {

    init {
        // With saving off, the framework neither saves nor restores this switch's checked state,
        // so the value set by code is kept.
        this.setSaveEnabled(false)
    }
}
