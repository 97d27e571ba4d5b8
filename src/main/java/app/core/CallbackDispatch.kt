package app.core

/**
 * Hands a result on to the callback on the executor's thread: kind 0 a response, kind 1 a
 * failure. The call reported is the hub's executor call.
 */
class CallbackDispatch(
    private val hub: ServiceHub,
    private val callback: ResponseCallback,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val call = hub.second as HttpCall
        if (kind == 0) {
            callback.onResponse(call, value as HttpResponse)
        } else {
            callback.onFailure(call, value as Throwable)
        }
    }
}
