/*
 * Derives the stored subscription status from the billing state and the purchased subscriptions,
 * then updates the trial and completion flags and the accumulated subscription days. The status is
 * written before subscriptionState and subscriptionCompleted are derived from it, so that order
 * matters. When billing is not ready, a server sync runs last.
 */
package app.core

import com.caltarex.purchase.manager.data.SubscriptionType
import com.caltarex.purchases.core.data.CompletedPurchaseState
import com.caltarex.purchases.core.data.CompletedPurchaseType
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubscriptionStatusCoroutine(
    private val repository: VpnEvents,
    private val billingState: BillingState,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = repository.preferences
        // Only purchases in the PURCHASED state count, and this query runs for every billing
        // state, before the state is checked.
        val activeSubs = repository.billingController.updateActiveSubscriptions(CompletedPurchaseType.SUBSCRIPTION)
            .filter { it.state == CompletedPurchaseState.PURCHASED }

        val status = when (billingState) {
            PurchaseHistory -> "noBilling"
            is BillingReady -> {
                if (activeSubs.isNotEmpty()) {
                    val sub = activeSubs.first()
                    val trialDays = repository.trialProvider.value.getTrialDuration(sub.productId)
                    // A purchase younger than its trial length counts as a trial. With 7 trial
                    // days, a purchase 3 days old gives "trial", while one 8 days old falls
                    // through to annual or monthly.
                    if (System.currentTimeMillis() - sub.purchaseTime < TimeUnit.DAYS.toMillis(trialDays.toLong())) {
                        prefs.trialUsed = true
                        "trial"
                    } else if (SubscriptionRepository.subscriptionTypeOf(sub.productId) == SubscriptionType.ANNUAL) {
                        "annual"
                    } else {
                        "monthly"
                    }
                } else {
                    // Billing is ready but nothing is purchased, so the previously stored status
                    // is kept.
                    prefs.subscriptionStatus
                }
            }
            NoSubscription -> "none"
            else -> throw IllegalBillingStateException()
        }

        prefs.subscriptionStatus = status

        // trialUsed stays set after the trial, so a later paid status yields "completed".
        prefs.subscriptionState = when {
            status == "trial" -> "current"
            prefs.trialUsed -> "completed"
            else -> "none"
        }

        // This method sets the flag to true here and never clears it.
        if (prefs.subscriptionState == "completed" &&
            (status == "annual" || status == "monthly")) {
            prefs.subscriptionCompleted = true
        }

        // With an active subscription, the days between now and its purchase time are added and
        // that time is stored. Once none is active, the days since the stored time are added one
        // last time and the stored time is reset to 0.
        if (activeSubs.isNotEmpty()) {
            val sub = activeSubs.first()
            prefs.accumulatedDays += daysBetween(System.currentTimeMillis(), sub.purchaseTime)
            prefs.lastCheckedAt = sub.purchaseTime
        } else if (prefs.lastCheckedAt != 0L) {
            prefs.accumulatedDays += daysBetween(System.currentTimeMillis(), prefs.lastCheckedAt)
            prefs.lastCheckedAt = 0L
        }

        // Only PurchaseHistory and NoSubscription reach this point, because any other non-ready
        // state has already thrown.
        if (billingState !is BillingReady) {
            repository.subscriptionSync.sync()
        }
    }
}

/** How the subscription status can be read: from Play billing, or (no billing) from the server. */
sealed interface BillingState

/** No Play billing on this device: the status comes from the purchase history the server keeps. */
object PurchaseHistory : BillingState

/** Play billing is usable; queries wait until its connection is up. */
class BillingReady : BillingState

/**
 * Billing state for which the status is always "none".
 */
object NoSubscription : BillingState

class IllegalBillingStateException : IllegalStateException()
