package app.core

/** What a dialog's confirm button runs. */
interface DialogAction {
    val onConfirm: () -> Any?
}
