package app.core

/** What a tap on a link in a dialog text runs. */
interface LinkAction : () -> Unit
