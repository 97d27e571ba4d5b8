package app.core

import android.widget.ImageView

/** Puts a server's icon into an image view. */
fun interface ServerIconLoader {
    fun load(view: ImageView)
}
