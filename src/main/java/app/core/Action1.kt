package app.core

/** A one-argument action, as CoreHelpers' handlers and descriptor builders take it. */
typealias Action1 = (Any?) -> Unit
