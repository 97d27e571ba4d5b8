package app.core

import android.content.Context
import android.content.res.ColorStateList

/** The color state list the theme attribute resolves to (CoreHelpers.getThemeColorStateList). */
fun Context.getThemeColorStateList(attr: Int): ColorStateList = CoreHelpers.getThemeColorStateList(this, attr)
