package app.core

/** Whether a swipe button's thumb has passed the halfway point. */
enum class ConfirmationState {
    NOT_CONFIRMED, CONFIRMED
}
