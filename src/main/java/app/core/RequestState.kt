package app.core

/** A request's id and status, as the login view model's state starts it. */
data class RequestState(val id: Int, val status: RequestStatus)

enum class RequestStatus { IDLE }

/** Held by the login view model for its requests. */
class RequestStateHolder
