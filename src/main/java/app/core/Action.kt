package app.core

/** What a click runs. */
interface Action : () -> Unit
