package app.core

import com.android.billingclient.api.PurchaseHistoryRecord

/** Answer of a purchase history query: the result and its records (null on failure). */
class HistoryQueryResult(val result: BillingResponse, val records: List<PurchaseHistoryRecord>?)
