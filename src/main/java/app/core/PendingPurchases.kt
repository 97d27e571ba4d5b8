package app.core

/** Which pending purchases the client accepts (the library's PendingPurchasesParams). */
class PendingPurchases(val kind: Int)
