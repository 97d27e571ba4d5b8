package app.core

/** One product of a product details query. */
class ProductQuery(spec: ProductSpec) {
    val productId: String? = spec.productId
    val productType: String? = spec.productType
}
