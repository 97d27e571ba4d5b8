/*
 * Holds a grab bag of static helpers in a companion object, plus an abstract set of layout-edge
 * and compare-and-swap hooks that subclasses must implement. The helpers cover toolbar child
 * lookup, reuse of suspended continuations, shared-flow and channel-flow construction, saved-state
 * restoration, cleanup of database triggers, clamping, hex parsing and dp conversion. Several
 * helpers take an Int mask whose set bits replace arguments with fixed values before use. Apart
 * from the mutable currentTriple field, the state they touch lives elsewhere: claimState edits the
 * delegate's state field, and takeSpinWaiter unlinks nodes from TimeoutNode's shared list.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caltarex.core.extensions.SpaceType
import com.github.shadowsocks.database.PrivateDatabase
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import androidx.lifecycle.SavedStateHandle
import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.descriptors.capturedKClass

abstract class CoroutineUtils {
    companion object {
        @JvmField
        var currentTriple: TripleHolder? = null

        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val SELECTOR_FOUR = CaseSelector(4)

        @JvmField
        val EMPTY_TRIPLE = TripleHolder(null, null, null)

        @JvmField
        val NO_VALUE = NamedSymbol("NO_VALUE", 25, false)

        @JvmField
        val SELECTOR_EIGHT = CaseSelector(8)

        @JvmStatic
        fun findNavigationButton(toolbar: Toolbar): ImageButton? {
            // A toolbar without an icon cannot have a matching button, so the method returns null
            // before scanning children.
            val icon = toolbar.getNavigationIcon() ?: return null

            for (i in 0 until toolbar.getChildCount()) {
                val view = toolbar.getChildAt(i)
                // The match is by drawable identity, not equality, and only direct children are
                // checked; the first match wins.
                if (view is ImageButton && view.getDrawable() === icon) {
                    return view
                }
            }

            return null
        }

        @JvmStatic
        fun KSerializer<*>.asNullable(): KSerializer<*> =
            if (!descriptor.isNullable) {
                (this as KSerializer<Any>).nullable
            } else {
                this
            }

        @JvmStatic
        fun claimState(delegate: Continuation<*>): ResumableContinuation {
            // Any other continuation gets a fresh wrapper, because only a ReusableDelegate carries
            // a state field that can be claimed.
            if (delegate !is ReusableDelegate) {
                return ResumableContinuation(1, delegate)
            }
            var token: ResumableContinuation?
            // Spin until the delegate's state is claimed or a waiting continuation is taken over
            loop@ while (true) {
                val updater = ReusableDelegate.stateUpdater
                val state = updater.get(delegate)
                val claimedMarker = Flows.CLAIMED
                // A null state is an unclaimed delegate: it is marked claimed, nothing is reused,
                // and a fresh wrapper is built below.
                if (state == null) {
                    updater.set(delegate, claimedMarker)
                    token = null
                    break
                }
                if (state is ResumableContinuation) {
                    do {
                        // A parked continuation is taken over only if the CAS swaps it for the
                        // claimed marker. A failed CAS retries while the field still holds the
                        // same object and otherwise rereads the state from the top.
                        if (updater.compareAndSet(delegate, state, claimedMarker)) {
                            token = state
                            break@loop
                        }
                    } while (updater.get(delegate) === state)
                    continue
                }
                // While the state is the claimed marker or a Throwable, the loop keeps spinning
                // until another thread changes it; any other value throws.
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (token != null) {
                val stateUpdater = ResumableContinuation.stateUpdater
                val state = stateUpdater.get(token)
                var reused: ResumableContinuation? = null
                // A continuation that already holds a resumed result with a token cannot be
                // reused, so it is released and a new one is built instead.
                if (state is ResumedState && state.token != null) {
                    token.release()
                } else {
                    // Resetting the flags and setting the state to ACTIVE prepares the taken-over
                    // continuation to be returned in place of a new allocation.
                    ResumableContinuation.flagsUpdater.set(token, 536870911)
                    stateUpdater.set(token, StateMarkers.ACTIVE)
                    reused = token
                }
                if (reused != null) {
                    return reused
                }
            }
            return ResumableContinuation(2, delegate)
        }

        @JvmStatic
        fun getPrivateDatabase(): PrivateDao =
            PrivateDatabase.k.value.p()

        @JvmStatic
        fun Any.toDebugString(): String = ClassNames.nameOf(this::class) + "@" + this.hashCode()

        @JvmStatic
        fun Any.typeKey(): TypeKey = TypeKey(this::class)

        @JvmStatic
        fun findTextViews(toolbar: Toolbar, text: CharSequence): ArrayList<TextView> {
            val views = ArrayList<TextView>()
            for (i in 0 until toolbar.getChildCount()) {
                val view = toolbar.getChildAt(i)
                // TextUtils.equals treats two nulls as equal and compares the contents of the
                // CharSequences; all matching direct children are returned in child order.
                if (view is TextView && TextUtils.equals(view.text, text)) {
                    views.add(view)
                }
            }

            return views
        }

        @JvmStatic
        fun getOrCreateWrapper(
            refHolder: TypedHolder,
            sqLiteDatabase: SQLiteDatabase) : DatabaseWrapper {
            var sqliteStoreWrapper: DatabaseWrapper? = refHolder.delegate as DatabaseWrapper?
            if (sqliteStoreWrapper == null || (sqliteStoreWrapper.database as SQLiteDatabase) != sqLiteDatabase) {
                sqliteStoreWrapper = DatabaseWrapper(sqLiteDatabase)
                refHolder.delegate = sqliteStoreWrapper
            }

            return sqliteStoreWrapper
        }

        @JvmStatic
        fun InsetsSpec.applyDefaultSpacing() {
            InsetsSpec.configure(this, false, true, false, true, DispatchLambda(9), 221)
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun connectDefault(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle =
            job.invokeOnCompletion(
                if ((mask and 1) != 0) false else onCancelling,
                (mask and 2) != 0,
                handler
            )

        @JvmStatic
        fun isFeatureEnabled(): Boolean = FeatureToggle.isEnabled()

        @JvmStatic
        fun logInfo(message: String) {
            Log.i("VPN_LOG", message)
        }

        @JvmStatic
        fun Map<String, ArgumentEntry?>.filterKeys(predicate: (String) -> Boolean): ArrayList<String> {
            val visible = LinkedHashMap<String, ArgumentEntry?>()
            for ((key, value) in this) {
                // Null, hidden and ignored entries are dropped first, and the LinkedHashMap keeps
                // the receiver's iteration order.
                if (value != null && !value.isHidden && !value.isIgnored) {
                    visible[key] = value
                }
            }
            val names = ArrayList<String>()
            for (name in visible.keys) {
                // The predicate only sees the surviving keys. With {a, hidden b, c} and a
                // predicate that accepts everything, the result is [a, c].
                if (predicate(name)) {
                    names.add(name)
                }
            }
            return names
        }

        @JvmStatic
        fun isMethodWithBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "get" or "POST" return true and only
            // "GET" and "HEAD" return false.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun CoroutineScope.runWhenNetworkAvailable(
            networkInfoProvider: NetworkInfoProvider,
            block: () -> Unit
        ) {
            // The cast fails with ClassCastException for any provider that is not a
            // NetworkMonitor.
            if ((networkInfoProvider as NetworkMonitor).isConnected.value) {
                // When already connected, the block runs synchronously on the caller's thread, and
                // any exception is printed rather than rethrown.
                runCatching { block() }.exceptionOrNull()?.printStackTrace()
                return
            }
            // When offline, a coroutine in this scope waits for a connection and then runs the
            // block.
            launch { awaitConnectionAndRun(networkInfoProvider, block) }
        }

        @JvmStatic
        infix fun IntRange.step(step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            // An IntRange's own step is 1, so the step stays positive; (1..10) step 3 gives 1, 4,
            // 7, 10.
            return IntProgression.fromClosedRange(this.first, this.last, if (this.step > 0) step else -step)
        }

        @JvmStatic
        fun mapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>) = MapSerializer(keySerializer as KSerializer<Any?>, valueSerializer as KSerializer<Any?>)

        @JvmStatic
        fun InsetsSpec.applyPaddingVertical() {
            val type = SpaceType.PADDING
            InsetsSpec.configure(this, false, false, true, true, SpaceApplier(type, 0), 219)
        }

        @JvmStatic
        fun createSharedFlow(
            replay: Int,
            extraBufferCapacity: Int,
            onBufferOverflow: BufferOverflow,
            mask: Int,
        ): MutableSharedFlow<Any?> {
            // Mask bit 1 zeroes replay, bit 2 zeroes extraBufferCapacity and bit 4 forces SUSPEND,
            // so mask 7 yields (0, 0, SUSPEND).
            val clampedReplay = if ((mask and 1) != 0) 0 else replay
            val clampedExtraCapacity = if ((mask and 2) != 0) 0 else extraBufferCapacity
            val waitMode = if ((mask and 4) != 0) BufferOverflow.SUSPEND else onBufferOverflow
            require(clampedReplay >= 0) { "replay cannot be negative, but was $clampedReplay" }
            require(clampedExtraCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $clampedExtraCapacity" }
            // Dropping on overflow needs somewhere to drop from, so zero replay with zero extra
            // capacity is accepted only with SUSPEND. For example, (0, 0, DROP_OLDEST) throws
            // IllegalArgumentException.
            require(!(clampedReplay <= 0 && clampedExtraCapacity <= 0 && waitMode != BufferOverflow.SUSPEND)) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $waitMode"
            }
            val bufferCapacity0 = clampedReplay + clampedExtraCapacity
            val bufferCapacity = if (bufferCapacity0 < 0) Int.Companion.MAX_VALUE else bufferCapacity0
            return MutableSharedFlow(clampedReplay, clampedExtraCapacity, waitMode)
        }

        @JvmStatic
        infix fun Int.untilExclusive(to: Int): IntRange {
            // Without this check, Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE and produce a huge
            // range. Equal bounds give an empty range, since 3 untilExclusive 3 is IntRange(3, 2).
            if (to <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(this, to - 1)
        }

        @JvmStatic
        fun hexDigitValue(digit: Char): Int = when (digit) {
            in '0'..'9' -> digit - '0'
            in 'a'..'f' -> digit - 'a' + 10
            in 'A'..'F' -> digit - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $digit")
        }

        // The array size is a power of two, so masking wraps the index into the buffer
        @JvmStatic
        fun writeSlot(slots: Array<Any?>, index: Long, value: Any?) {
            // Truncating the Long keeps its low bits, so the mask still works. With size 8 and
            // index 10, 10 and 7 gives slot 2.
            slots[index.toInt() and (slots.size - 1)] = value
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeSpinWaiter(): TimeoutNode? {
            val head = TimeoutNode.head!!
            val node = head.next
            if (node == null) {
                // no queued node: wait for the idle timeout
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis(), TimeUnit.MILLISECONDS)
                val currentHead = TimeoutNode.head!!
                // The head itself is returned only when the list is still empty and the full idle
                // time has passed; a wakeup with work queued, or an early wakeup, returns null so
                // the caller loops.
                return if (currentHead.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos()) {
                    TimeoutNode.head
                } else {
                    null
                }
            }
            val nowNanos = System.nanoTime()
            val waitNanos = node.timeoutAt - nowNanos
            if (waitNanos > 0L) {
                // the first node is not due yet
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Null tells the caller to retry after the wait, because the head may have changed
                // meanwhile.
                return null
            }
            val currentHead = TimeoutNode.head!!
            // The due node is unlinked from the head, and its next pointer is cleared so it no
            // longer references the queue.
            currentHead.next = node.next
            node.next = null
            return node
        }

        @JvmStatic
        fun isValidDeviceId(deviceId: String): Boolean {
            // An empty id or one listed in DeviceIdBlocklist.ids is rejected.
            return deviceId.isNotEmpty() && !DeviceIdBlocklist.ids.contains(deviceId)
        }

        @JvmStatic
        fun InsetsSpec.applyPaddingHorizontal() {
            val type = SpaceType.PADDING
            InsetsSpec.configure(this, true, true, false, false, SpaceApplier(type, 1), 252)
        }

        @JvmStatic
        fun clampToUnit(value: Double): Double {
            // NaN fails both comparisons and is returned unchanged.
            if (value < 0.0) return 0.0
            if (value > 1.0) return 1.0
            return value
        }

        @JvmStatic
        fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
            // A range with min equal to max is allowed and returns that bound; NaN receivers pass
            // through unchanged.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
            // For example, 15L.coerceIn(0, 10) returns 10, and coerceIn(5, 1) throws.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun restoreState(
            backStackEntryState: Bundle?,
            savedState: Bundle?
        ): SavedStateHandle {
            if (backStackEntryState == null) {
                // Without back-stack state, a plain saved Bundle is copied key by key, or an empty
                // handle is made if there is none.
                return if (savedState == null) SavedStateHandle() else {
                    val state = HashMap<String, Any?>()
                    for (key in savedState.keySet()) {
                        state[key] = savedState.get(key)
                    }
                    SavedStateHandle(state)
                }
            } else {
                // The class loader must be set before the lists are read, so that parcelables in
                // them can be unmarshalled.
                backStackEntryState.classLoader = SavedStateHandle::class.java.classLoader!!
                val keys = backStackEntryState.getParcelableArrayList<Parcelable>("keys")
                val values = backStackEntryState.getParcelableArrayList<Parcelable>("values")
                // Keys and values are parallel lists; a missing list or a length mismatch throws
                // IllegalStateException.
                check(keys != null && values != null && keys.size == values.size) {
                    "Invalid bundle passed as restored state"
                }
                val map: MutableMap<String, Any?> = mutableMapOf()
                for (i in 0..keys.size - 1) {
                    // Index i pairs keys[i] with values[i], so keys [a, b] and values [1, 2] give
                    // {a=1, b=2}. Each key must be a String, and a repeated key keeps its last
                    // value.
                    map.put(keys.get(i) as String, values.get(i))
                }

                return SavedStateHandle(map)
            }
        }

        @JvmStatic
        fun dropFtsSyncTriggers(database: DatabaseWrapper) {
            val triggerNames = buildList<String>(10) {
                // Every trigger name is collected and the cursor is closed before any DROP runs,
                // so sqlite_master is not changed while it is being read.
                database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                    .use {
                        while (it.moveToNext()) {
                            add(it.getString(0))
                        }
                    }
            }

            for (triggerName in triggerNames) {
                // Only triggers with this prefix are dropped, and IF EXISTS keeps an already
                // removed trigger from failing the statement.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    database.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        fun createChannelFlow(
            source: SharedFlow<Any?>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): Flow<Any?> {
            // Capacity 0 or -3 with SUSPEND returns the source itself, and context is then not
            // applied. Capacity 64, or any non-SUSPEND overflow, wraps the source in FusedStream.
            if ((capacity != 0 && capacity != -3) || onBufferOverflow != BufferOverflow.SUSPEND) {
                return FusedStream(source, context, capacity, onBufferOverflow)
            }
            return source
        }

        @JvmStatic
        fun findActionMenuView(toolbar: Toolbar): ActionMenuView? {
            for (i in 0 until toolbar.getChildCount()) {
                val view = toolbar.getChildAt(i)
                // Only the first direct child of that type is returned.
                if (view is ActionMenuView) {
                    return view
                }
            }

            return null
        }

        @JvmStatic
        fun findSerialName(
            descriptor: SerialDescriptor) : KClass<*>? = descriptor.capturedKClass

        @JvmStatic
        fun dpToPx(dp: Int): Int = MathHelper.roundToInt(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                AppContext.context.resources.displayMetrics
            )
        )

        @JvmStatic
        fun dpToPxFloat(dp: Int): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            AppContext.context.resources.displayMetrics
        )
    }

    abstract fun getCollapsedOffset(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getExpandedOffset(): Int

    abstract fun isFastFling(velocity: Float): Boolean

    abstract fun isNearHiddenEdge(view: View): Boolean

    abstract fun isDirectionalSwipe(velocityX: Float, velocityY: Float): Boolean

    abstract fun linkNodes(node: WaitNode, next: WaitNode)

    abstract fun setNodeThread(node: WaitNode, thread: Thread)

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun setEdgeMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun setEdgeMargins(params: ViewGroup.MarginLayoutParams, startMargin: Int, endMargin: Int)

    abstract fun getEdgeMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun calculateSlideOffset(position: Int): Float

    abstract fun compareAndSwapListener(state: FutureState, expected: ListenerNode, update: ListenerNode): Boolean

    abstract fun compareAndSwapValue(state: FutureState, expected: Any, update: Any): Boolean

    abstract fun compareAndSwapWaiter(state: FutureState, expected: WaitNode, update: WaitNode): Boolean

    abstract fun reset()

    abstract fun getOppositeMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getLowerBound(): Int

    abstract fun getUpperBound(): Int

    abstract fun getDragEdge(): Int
}
