package app.core

import android.view.View
import kotlinx.coroutines.Job

/** Ties a container controller's scope to its view. */
object ScopeBindings {
    @JvmStatic
    fun newJob(): Job = Job()

    /** Calls [callback] with the view when it is detached from its window. */
    @JvmStatic
    fun bindToView(view: View, callback: SimpleCallback) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                callback(v)
            }
        })
    }
}
