package app.core

/** Parameters of a purchase history query: the product type ("subs" / "inapp"). */
class OutputPrefix(val productType: String)
