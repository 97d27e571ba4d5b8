package app.core

/** Where a pixel tracker view's visibility polling stands. */
enum class TrackingState {
    NOT_STARTED, STARTED, STOPPED_DETACHED
}
