/*
 * Function2 that picks its behaviour from kind, with target holding the object it acts on. Kind 0
 * handles a broadcast for a ServiceHolder: a reload action reloads the service, a shutdown action
 * calls onShutdown, and anything else stops the service. Kind 1 checks one coroutine context
 * element against a FlowHolder's collect context and returns an updated count. Any other kind
 * handles a broadcast for a VpnRequestActivity by asking for VPN permission.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.github.shadowsocks.VpnRequestActivity;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastFlowLambda extends FunctionBase implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The 2 passed to super is the function's arity, which matches invoke taking two arguments.
     */
    public BroadcastFlowLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.UNIT;
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                Intent intent = (Intent) obj2;
                Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                if (action != null) {
                    // This is the compiled form of a switch on a String: it matches on the hash
                    // and then confirms with equals, so two actions with the same hash still go to
                    // the right branch.
                    switch (action.hashCode()) {
                        case -144356842:
                            if (action.equals("com.github.shadowsocks.RELOAD")) {
                                serviceHolder.service.reload();
                                return unitValue;
                            }
                            break;
                        case 1947666138:
                            if (action.equals("android.intent.action.ACTION_SHUTDOWN")) {
                                serviceHolder.service.onShutdown();
                                return unitValue;
                            }
                            break;
                    }
                }
                // Reached when the action is null, unknown, or matched the hash but not the
                // string.
                CoreHelpers.stopServiceWithDefault(serviceHolder.service, false, 3);
                return unitValue;
            // Called with the count so far and one element of the emitting context. The element is
            // compared with the element of the same key in the collector's context.
            case 1:
                int count = ((Number) obj).intValue();
                CoroutineContext.Element current = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = current.getKey();
                CoroutineContext.Element collectElement = ((FlowHolder) this.target).collectContext.get(key);
                if (key == AppContext.JOB_KEY) {
                    Job job = (Job) collectElement;
                    Job job2 = null;
                    // Walks up the parent chain and stops at the collector's own job or at the
                    // first job that is not a ScopeCoroutine, so scope wrappers between them are
                    // skipped.
                    for (Job job3 = (Job) current; job3 != null; job3 = job3.getParent()) {
                        if (job3 == job || !(job3 instanceof ScopeCoroutine)) {
                            job2 = job3;
                            break;
                        }
                    }
                    // Any other stopping job means the emission came from a different coroutine,
                    // which the flow rules forbid.
                    if (job2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When the collector's context has no job, the count is returned unchanged.
                    return job != null ? Integer.valueOf(count + 1) : Integer.valueOf(count);
                }
                // A non-job element that differs returns Integer.MIN_VALUE as the mismatch marker.
                // A match adds one; for example, a count of 2 becomes 3.
                return current != collectElement ? Integer.MIN_VALUE : Integer.valueOf(count + 1);
            default:
                Context context2 = (Context) obj;
                Intent intent2 = (Intent) obj2;
                Intrinsics.checkNotNullParameter(context2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(intent2, "<anonymous parameter 1>");
                int i = VpnRequestActivity.o;
                VpnRequestActivity vpnRequestActivity = (VpnRequestActivity) this.target;
                vpnRequestActivity.getClass();
                // VpnService.prepare returns null when consent has already been given. In that
                // case the result is delivered directly, with request code 1 and -1 (RESULT_OK),
                // without showing the system dialog.
                Intent prepareIntent = VpnService.prepare(vpnRequestActivity);
                if (prepareIntent == null) {
                    vpnRequestActivity.onActivityResult(1, -1, null);
                    return unitValue;
                }
                vpnRequestActivity.startActivityForResult(prepareIntent, 1);
                return unitValue;
        }
    }
}
