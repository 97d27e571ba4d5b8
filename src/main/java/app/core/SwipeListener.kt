package app.core

/** Listener a swipe button takes in place of a click listener. */
interface SwipeListener
