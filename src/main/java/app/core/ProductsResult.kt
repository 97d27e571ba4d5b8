package app.core

import java.io.Serializable

/** The plans found, or an empty list and the error. */
class ProductsResult(val products: List<SubscriptionProduct>, val error: Exception?) : Serializable
