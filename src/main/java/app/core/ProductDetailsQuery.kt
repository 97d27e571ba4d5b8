package app.core

/** A product details query: the products asked. */
class ProductDetailsQuery {
    var products: List<ProductQuery>? = null
}
