package app.core

/** A view part that handles its own clicks. */
interface ClickHandler {
    fun handleClick()
}
