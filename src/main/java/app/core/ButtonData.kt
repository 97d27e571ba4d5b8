package app.core

import android.content.res.Resources
import com.caltarex.component.R

/** What a swipe button shows; a title alone gives a lower button than a title with a subtitle. */
sealed class ButtonData(heightDp: Int, iconPaddingDp: Int) {
    val minHeight: Int = dpToPixels(heightDp)
    val iconPadding: Int = dpToPixels(iconPaddingDp)
    val backgroundRes: Int = R.drawable.shape_rounded_rectangle_m
    val thumbBackgroundRes: Int = R.drawable.shape_rounded_rectangle_s
}

private fun dpToPixels(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

data class TitleOnlyButtonData(val title: String) : ButtonData(56, 12)

data class TitleSubtitleButtonData(val title: String, val subtitle: String) : ButtonData(64, 16)
