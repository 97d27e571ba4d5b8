package com.caltarex.component.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AlertDialog

/**
 * Kotlin face of the main MaterialDialog (DialogConfigurator): title, message with an optional
 * action on its text view, buttons with optional click callbacks, lifecycle binding and show.
 */
class DialogBuilder(context: Context, style: `MaterialDialog$Style`) {
    val dialog = DialogConfigurator(context, style)

    val alertBuilder: AlertDialog.Builder
        get() = dialog.builder

    fun title(titleRes: Int) {
        DialogConfigurator.`setTitle$default`(dialog, titleRes, null, 2)
    }

    fun message(text: CharSequence, action: Function1<*, *>? = null) {
        DialogConfigurator.`setMessage$default`(dialog, null, text, action, 1)
    }

    fun positiveButton(textRes: Int, onClick: Function1<*, *>? = null) {
        DialogConfigurator.`setPositiveButton$default`(dialog, textRes, null, onClick, 2)
    }

    fun negativeButton(textRes: Int, onClick: Function1<*, *>? = null) {
        DialogConfigurator.`setNegativeButton$default`(dialog, textRes, onClick, 0)
    }

    fun lifecycleOwner(owner: LifecycleOwner) {
        DialogConfigurator.bindToLifecycle(dialog, owner)
    }

    fun show(tag: String) {
        dialog.show(tag)
    }
}
