/*
 * A single Function1 type whose behavior is picked by functionId, fixed at construction, with
 * target as the captured object. invoke dispatches once on the id, and each branch casts both
 * target and the argument to its own types, so a mismatched pairing fails with ClassCastException.
 * Branches return UnitValue.UNIT when only a side effect matters, and otherwise a String,
 * PendingIntent, list, Boolean, Integer or other object.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.os.Build;
import android.view.View;

import com.github.shadowsocks.bg.VpnService;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction extends FunctionBase implements Function1 {
    public final int functionId;
    public final Object target;

    public SwitchFunction(Object obj, int i) {
        super(1);
        this.functionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.functionId) {
            case 0:
                // The identity check stops a collection that contains itself from recursing while
                // its elements are printed.
                if (p == this.target) {
                    return "(this Collection)";
                }
                return String.valueOf(p);
            case 1:
                Context context = (Context) p;
                // Builds a PendingIntent with request code 0 that opens the activity class held in
                // target from the given context.
                PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, (Class<?>) this.target).setFlags(131072), 67108864);
                return activity;
            case 2:
                SelectionKey selectionKey = (SelectionKey) p;
                // interestOps is reset only on a valid key, and a cancellation racing between the
                // check and the call is ignored. The key is released in every case.
                if (selectionKey.isValid()) {
                    try {
                        selectionKey.interestOps(0);
                    } catch (CancelledKeyException e) {
                        // the key was cancelled in the meantime
                    }
                }
                ((KeySelectorBase) ((KeySelector) this.target)).releaseKey(selectionKey);
                return UnitValue.UNIT;
            case 3:
                Map.Entry entry = (Map.Entry) p;
                Iterable iterable = (Iterable) ((Collection) this.target);
                View view = (View) entry.getValue();
                int overScrollMode = ViewSupport.OVER_SCROLL_ALWAYS;
                // Returns target's elements followed by those ViewTree.collect gathers from the
                // entry's view.
                return ListHelpers.plusAll(iterable, ViewTree.collect(view));
            case 4:
                ((StreamState) this.target).failed = true;
                return UnitValue.UNIT;
            case 5:
                File file = (File) p;
                Object obj = this.target;
                // True only for files whose parsed event type is exactly startupcrash.
                return Intrinsics.areEqual(EventFileNames.fromFile(file, ((EventStore) obj).config).type, "startupcrash");
            case 6:
                // Applies the wrapped function first, then converts its Duration2 result by raw
                // value.
                return PackageQueries.fromRawValue(((Duration2) ((Function1) this.target).invoke(p)).rawValue);
            case 7:
                EntryItem entryItem = (EntryItem) p;
                return new EntryTask(1, (EntryOwner) this.target, entryItem);
            case 8:
                Boolean enabled = (Boolean) p;
                AttributesHolder holder = (AttributesHolder) ((AttributesSession) this.target).holder;
                // This is a lock-free update: if another thread swaps in a new Attributes, the
                // outer loop rebuilds the copy from that value instead of overwriting it.
                while (true) {
                    Attributes current = (Attributes) ((AtomicReference) holder.current).get();
                    Attributes updated = Attributes.copy(current, 0, null, enabled, 3);
                    // Nothing is written when the flag already matches, so unchanged values never
                    // reach compareAndSet.
                    if (current.equals(updated)) {
                        return UnitValue.UNIT;
                    }
                    AtomicReference reference = (AtomicReference) holder.current;
                    // retry only while no other writer replaced the value
                    do {
                        if (reference.compareAndSet(current, updated)) {
                            return UnitValue.UNIT;
                        }
                    } while (reference.get() == current);
                }
            case 9:
                Throwable error = (Throwable) p;
                FutureBridge bridge = (FutureBridge) this.target;
                // A null error is allowed only after the future has completed, and otherwise the
                // requirement fails.
                if (error == null) {
                    if (!bridge.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (error instanceof CancellationException) {
                    // Cancellation is forwarded with interruption allowed, not stored as an
                    // exception.
                    bridge.future.cancel(true);
                } else {
                    EventRouter eventRouter = bridge.future;
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        // One wrapping level is removed, so an exception whose cause is an
                        // IOException stores that IOException.
                        error = cause;
                    }
                    eventRouter.setException(error);
                }
                return UnitValue.UNIT;
            case 10:
                String key = (String) p;
                NameRegistry registry = (NameRegistry) this.target;
                ArrayList reservedNames = registry.reservedNames;
                Iterable groups = (Iterable) ((Map) registry.groupsByKey.getValue()).values();
                ArrayList groupNames = new ArrayList();
                Iterator it = groups.iterator();
                while (it.hasNext()) {
                    CollectionHelpers.addAll(groupNames, ((NameGroup) it.next()).names);
                }
                // True when key is unused, meaning it is not among reservedNames, any group's
                // names or extraNames. With no names at all, every key passes.
                return !ListHelpers.plus(ListHelpers.plus(reservedNames, groupNames), (List) registry.extraNames.getValue()).contains(key);
            case 11:
                ((CompletionSignal) this.target).complete(UnitValue.UNIT);
                return UnitValue.UNIT;
            case 12:
                ((Releasable) this.target).release();
                return UnitValue.UNIT;
            case 13:
                Thread thread = (Thread) p;
                long id = thread.getId();
                long otherId = ((Thread) this.target).getId();
                // Orders p against target by thread id: for example, ids 5 and 9 give -1, and
                // equal ids give 0.
                if (id < otherId) {
                    return -1;
                }
                return id != otherId ? 1 : 0;
            case 14:
                ((HttpURLConnection) this.target).disconnect();
                return UnitValue.UNIT;
            // Every other id lands here, including negatives and anything above 14.
            default:
                Network network = (Network) p;
                VpnService vpnService = (VpnService) this.target;
                vpnService.q = network;
                if (vpnService.o) {
                    // Underlying networks are cleared with null when network is null, or when
                    // SDK_INT is 28 and p is set, and otherwise only the given network is used.
                    // Nothing changes unless o is set, though q is always updated.
                    vpnService.setUnderlyingNetworks((Build.VERSION.SDK_INT != 28 || !vpnService.p) && network != null
                            ? new Network[]{network} : null);
                }
                return UnitValue.UNIT;
        }
    }
}
