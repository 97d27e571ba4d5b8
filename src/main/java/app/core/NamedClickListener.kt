package app.core

import android.view.View

/**
 * Sets a click listener that is known by the view's resource name (its class name when it has no
 * named id). A null listener clears the click listener.
 */
fun setNamedOnClickListener(view: View, listener: View.OnClickListener?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    val name = runCatching { view.context.resources.getResourceName(view.id) }.getOrDefault(view.javaClass.simpleName)
    view.setOnClickListener(ClickListenerLambdas(0, name, listener))
}
