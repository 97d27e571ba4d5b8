package app.core

import android.view.View

/**
 * The click listeners set through CoreHelpers, chosen by kind: kind 0 hands a click on to listener
 * (name is the clicked view's resource name).
 */
class ClickListenerLambdas(
    private val kind: Int,
    private val name: String,
    private val listener: View.OnClickListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> listener.onClick(view)
        }
    }
}
