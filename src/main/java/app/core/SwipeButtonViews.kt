package app.core

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.caltarex.component.util.ViewTrackerPixelView

/** The views of button_swipe: the pixel tracker, the progress indicator, the texts and the thumb with its icon. */
class SwipeButtonViews(
    val pixelTracker: ViewTrackerPixelView,
    val progressIndicator: ProgressBar,
    val subtitle: TextView,
    val textContainer: LinearLayout,
    val thumb: FrameLayout,
    val thumbIcon: ImageView,
    val title: TextView,
)
