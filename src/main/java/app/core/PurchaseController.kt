package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** The billing controller's purchase flows, as the purchases-updated handling emits to them. */
class PurchaseController(controller: BillingController) {
    @Suppress("UNCHECKED_CAST")
    val completedPurchases: MutableSharedFlow<Any?> = controller.purchasesFlow as MutableSharedFlow<Any?>

    @Suppress("UNCHECKED_CAST")
    val updateSignals: MutableSharedFlow<Any?> = controller.purchaseUpdateFlow as MutableSharedFlow<Any?>
}
