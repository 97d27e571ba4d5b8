/*
 * Implements one flow collector whose emit branches on an integer kind, casting delegate and owner
 * to whatever that branch needs. Most branches transform or filter the incoming value and pass it
 * to delegate as the downstream collector. Kind 1 instead calls delegate as a predicate, and
 * unknown kinds hand the value to a Dispatcher. The casts are unchecked, so kind, delegate and
 * owner must be paired as each branch expects, or a ClassCastException is thrown on the first
 * emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import com.caltarex.profile.core.data.entity.ProfileUser
import com.caltarex.purchase.manager.data.SubscriptionType
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpncore.data.VpnClientConfiguration
import com.caltarex.vpncore.data.VpnServer
import com.caltarex.vpncore.data.VpnServerType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose behaviour is selected by [kind]; [delegate] is usually the
 * downstream collector and [owner] the object the values are mapped with.
 */
class CoroutineLambda(
  val kind: Int,
  val delegate: Any?,
  val owner: Any?,
) : FlowCollector<Any?> {

  /**
   * Pairs a shared start flag with a collector of sharing commands and fixes kind to 5, so emitted
   * subscription counts reach onSubscriptionCount.
   */
  constructor(started: Ref.BooleanRef, downstream: FlowCollector<SharingCommand>) :
    this(5, downstream, started)

  // Emits START once, as soon as there is at least one subscriber.
  suspend fun onSubscriptionCount(count: Int) {
    if (count > 0) {
      val started = owner as Ref.BooleanRef
      // The flag lives in owner, so START goes out once: counts 0, 2, 0, 3 emit only on the 2.
      if (!started.element) {
        started.element = true
        (delegate as FlowCollector<SharingCommand>).emit(SharingCommand.START)
      }
    }
  }

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 ->
        (delegate as FlowCollector<Any?>).emit(
          (value as List<StoreProduct>).firstOrNull {
            // Picks the first product whose id maps to ANNUAL and whose offer token is present and
            // non-blank; if none matches, a Failure is emitted rather than nothing.
            SubscriptionTypes.fromString(it.details.productId) == SubscriptionType.ANNUAL &&
              it.details.offerToken?.isBlank() == false
          }
            ?.let { Success(toPurchaseOffer(it)) } ?: Failure("No annual subscription product found."),
        )
      1 -> {
        if ((delegate as suspend (Any?) -> Boolean)(value)) {
          (owner as Ref.ObjectRef<Any?>).element = value
          // Stores the first value the predicate accepts into owner, then throws to stop upstream
          // collection so no later values are tested.
          throw (AbortFlowException(this))
        }
      }
      // If the group has no ChildItem, returns without emitting anything.
      2 ->
        (delegate as FlowCollector<Any?>).emit(
          (value as ItemGroup).items.firstOrNull { it is ChildItem } ?: return,
        )
      3 ->
        (delegate as FlowCollector<Any?>).emit(
          value as ProfileUser,
        )
      4 ->
        (delegate as FlowCollector<Any?>).emit(
          (value as List<VpnServer>)
            .filter { it.type != VpnServerType.FREE.value }
            .map {
              // Free servers are dropped, and each remaining item is flagged selected when its id
              // equals the currently selected server's id.
              ServerPickerContract.ServerItem(
                it,
                ServerStyles.styleFor(it),
                it.title,
                it.id == ServerStore.get().selectedServer.value?.id,
              )
            },
        )
      5 -> onSubscriptionCount((value as Number).toInt())
      6 ->
        (delegate as FlowCollector<Any?>).emit(
          (value as VpnClientConfiguration).servers
            .sortedWith(ServerComparator()),
        )
      // Forwards DISCONNECTED only when a connection existed, none is in progress and no
      // disconnect was requested.
      7 ->
        if (value as VpnClientState == VpnClientState.DISCONNECTED &&
          !(owner as VpnConnectionManager).connectionState.isConnecting &&
          !(owner as VpnConnectionManager).disconnectRequested &&
          (owner as VpnConnectionManager).wasConnected
        ) {
          (delegate as FlowCollector<Any?>).emit(value)
        }
      // A null server is replaced by the view model's default.
      8 ->
        (delegate as FlowCollector<Any?>).emit(
          (value as VpnServer?) ?: (owner as VpnMainViewModel).defaultVpnServer,
        )
      else -> {
        (delegate as Dispatcher)
          .dispatch(owner as Target, value as Event)
      }
    }
  }
}
