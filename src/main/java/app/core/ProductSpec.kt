package app.core

/** Builder of one product of a product details query. */
class ProductSpec(val kind: Int) {
    var productId: String? = null
    var productType: String? = null
}
