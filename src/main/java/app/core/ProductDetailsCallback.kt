package app.core

import kotlinx.coroutines.CancellableContinuation

/** Resumes the suspended product details query with the answered list (empty on failure). */
class ProductDetailsCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val controller: BillingController,
) {
    fun onProductDetailsResponse(result: BillingResponse, details: List<*>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(details))
        }
    }
}
