package app.core

/** Shared by the rationale dialog's actions: set once a button was pressed. */
class DismissFlag {
    @JvmField
    var handled: Boolean = false
}
