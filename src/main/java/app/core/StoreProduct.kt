package app.core

/** A store product as the annual-offer lookup reads it (CoroutineLambda kind 0): its details. */
class StoreProduct(val details: SubscriptionProduct)

/** The purchase offer of a store product: the product whose details carry the offer token. */
fun toPurchaseOffer(product: StoreProduct): SubscriptionProduct = product.details

/** The annual-offer lookup's result: found. */
class Success(val value: Any?)

/** The annual-offer lookup's result: not found, with the reason. */
class Failure(val message: String)
