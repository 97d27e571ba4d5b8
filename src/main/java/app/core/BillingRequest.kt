package app.core

import java.util.concurrent.Callable

/** One request to the billing service, by kind: 0 product details, 4 acknowledge. */
class BillingRequest(
    private val client: BillingConnection,
    private val params: Any,
    private val callback: Any,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val query = params as ProductDetailsQuery
                val products = query.products.orEmpty()
                val type = products.firstOrNull()?.productType ?: "subs"
                val ids = products.mapNotNull { it.productId }
                val details = client.service.getProductDetails(type, ids).map { ProductInfo(it) }
                client.logSuccess(BillingEvents.success(7))
                (callback as ProductDetailsCallback).onProductDetailsResponse(BillingResponses.ok, details)
            }
            4 -> {
                val code = client.service.acknowledge((params as Params).value!!)
                (callback as AcknowledgeCallback).onAcknowledgePurchaseResponse(BillingResponses.of(code))
            }
        }
        return null
    }
}
