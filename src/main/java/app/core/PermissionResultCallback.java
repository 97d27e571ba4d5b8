/*
 * Reacts to a permission-request result, with classId choosing whether the argument is a single
 * PermissionBean (0) or a list of them (any other value). The granted case runs onGranted, and the
 * rationale case runs a rationale coroutine; both are started through
 * CoreHelpers.launchWhenResumed for the lifecycle owner. A plain denial calls onDenied at once on
 * the calling thread. The rationale coroutines also receive the activity, the rationale text, the
 * denied-permission title and onDenied.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements Function1 {
    public final int classId;
    public final FragmentActivity activity;
    public final String deniedPermissionTitle;
    public final ZeroArgFunction onDenied;
    public final ZeroArgFunction onGranted;
    public final LifecycleOwner lifecycleOwner;
    public final CharSequence rationale;

    public PermissionResultCallback(LifecycleOwner lifecycleOwner, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2, CharSequence charSequence, FragmentActivity fragmentActivity, String str, int i) {
        this.classId = i;
        this.lifecycleOwner = lifecycleOwner;
        this.onDenied = zeroArgFunction;
        this.onGranted = zeroArgFunction2;
        this.rationale = charSequence;
        this.activity = fragmentActivity;
        this.deniedPermissionTitle = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                PermissionBean permissionBean = (PermissionBean) obj;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                // These checks throw if any captured field is null, before the result is
                // inspected.
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                ZeroArgFunction zeroArgFunction = this.onDenied;
                Intrinsics.checkNotNullParameter(zeroArgFunction, "$onDenied");
                ZeroArgFunction zeroArgFunction2 = this.onGranted;
                Intrinsics.checkNotNullParameter(zeroArgFunction2, "$onGranted");
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$this_getPermissions");
                String str = this.deniedPermissionTitle;
                Intrinsics.checkNotNullParameter(str, "$deniedPermissionTitle");
                Intrinsics.checkNotNullParameter(permissionBean, "bean");
                // The order of checks matters: a granted bean wins even if showRationale is also
                // set, and only a bean that is neither granted nor asking for a rationale reaches
                // onDenied.
                if (permissionBean.granted) {
                    CoreHelpers.launchWhenResumed(lifecycleOwner, new GrantPermissionCoroutine(zeroArgFunction2, null));
                } else if (permissionBean.showRationale) {
                    CoreHelpers.launchWhenResumed(lifecycleOwner, new RationaleCoroutine(this.rationale, fragmentActivity, lifecycleOwner, str, zeroArgFunction, null));
                } else {
                    // onDenied runs synchronously here, not through the lifecycle-bound launcher.
                    zeroArgFunction.invoke();
                }
                return UnitValue.UNIT;
            default:
                List list = (List) obj;
                LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
                Intrinsics.checkNotNullParameter(lifecycleOwner2, "$lifecycleOwner");
                ZeroArgFunction zeroArgFunction3 = this.onDenied;
                Intrinsics.checkNotNullParameter(zeroArgFunction3, "$onDenied");
                ZeroArgFunction zeroArgFunction4 = this.onGranted;
                Intrinsics.checkNotNullParameter(zeroArgFunction4, "$onGranted");
                FragmentActivity fragmentActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity2, "$this_getPermissions");
                String str2 = this.deniedPermissionTitle;
                Intrinsics.checkNotNullParameter(str2, "$deniedPermissionTitle");
                Intrinsics.checkNotNullParameter(list, "beans");
                // An empty list skips both loops and ends at the rationale coroutine, not at
                // onGranted or onDenied.
                boolean isEmpty = list.isEmpty();
                // Counts as granted only when every permission is granted
                if (!isEmpty) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only when the loop runs out without finding a bean that is
                            // not granted.
                            CoreHelpers.launchWhenResumed(lifecycleOwner2, new AllGrantedCoroutine(zeroArgFunction4, null));
                            return UnitValue.UNIT;
                        } else if (!((PermissionBean) it.next()).granted) {
                            break;
                        }
                    }
                }
                // Any permission without a rationale means it was denied
                if (!list.isEmpty()) {
                    // Traced: [granted, denied with rationale] gets through this loop and shows
                    // the rationale; [denied with rationale, denied without] calls onDenied.
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        PermissionBean permissionBean2 = (PermissionBean) it2.next();
                        if (!permissionBean2.granted && !permissionBean2.showRationale) {
                            zeroArgFunction3.invoke();
                            return UnitValue.UNIT;
                        }
                    }
                }
                // Here at least one permission was denied and every denied one still allows a
                // rationale, or the list was empty.
                CoreHelpers.launchWhenResumed(lifecycleOwner2, new RationaleListCoroutine(this.rationale, fragmentActivity2, lifecycleOwner2, str2, zeroArgFunction3, null));
                return UnitValue.UNIT;
        }
    }
}
