package app.core

import android.view.ViewGroup

/** The size an extended floating action button takes in one of its states. */
interface FabSize {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
