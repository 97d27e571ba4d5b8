/*
 * Adapts one target object to Function2Callback, with kind choosing the action: emit hands each
 * value to a method of the target, and getFunctionDelegate describes that same method as a Kotlin
 * function reference. Kinds 0, 3, 4, 7 and the default show a toast on a fragment, 1 pops
 * FacebookAuthFragment with a result, 2 goes to IpAddressTracker, 5 handles the privacy opt-out
 * result, and 6 submits a list to VpnServerListAdapter. equals and hashCode rely on that
 * reference, so adapters built for the same target and kind compare equal.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.caltarex.profile.auth.presentation.fragment.CreatePasswordFragment;
import com.caltarex.profile.auth.presentation.fragment.FacebookAuthFragment;
import com.caltarex.profile.auth.presentation.fragment.LoginFragment;
import com.caltarex.profile.auth.presentation.fragment.OAuthEmailRequestFragment;
import com.caltarex.profile.auth.presentation.fragment.SignUpFragment;
import com.caltarex.resources.R;
import com.caltarex.vpn.selectserver.SelectVpnServerFragment;
import com.caltarex.vpn.settings.PrivacySettingsFragment;
import com.caltarex.vpnclient.VpnClientState;

import java.util.List;
import kotlin.Function;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReferenceAdapter implements Function2Callback, FunctionAdapter {
    /**
     * Selects the branch in getFunctionDelegate and emit; any value other than 0 to 7 falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Receiver for every kind; each branch casts it to its own type, so a target of the wrong type
     * fails with ClassCastException when that branch runs.
     */
    public final Object target;

    public ReferenceAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Each reference has arity 2 and names the method and JVM signature that the matching emit
        // branch calls; the showToast kinds name FragmentUtils as owner, with the fragment as
        // bound receiver.
        switch (this.kind) {
            case 0:
                return new FunctionReferenceImpl(2, (CreatePasswordFragment) this.target, FragmentUtils.class, "showToast", "showToast(Landroidx/fragment/app/Fragment;II)V", 5);
            case 1:
                return new FunctionReferenceImpl(2, (FacebookAuthFragment) this.target, FacebookAuthFragment.class, "popWithResult", "popWithResult(Landroid/os/Bundle;)Lkotlinx/coroutines/Job;", 12);
            case 2:
                return new FunctionReferenceImpl(2, (IpAddressTracker) this.target, IpAddressTracker.class, "onChanged", "onChanged(Lcom/caltarex/vpnclient/VpnClientState;)V", 4);
            case 3:
                return new FunctionReferenceImpl(2, (LoginFragment) this.target, FragmentUtils.class, "showToast", "showToast(Landroidx/fragment/app/Fragment;II)V", 5);
            case 4:
                return new FunctionReferenceImpl(2, (OAuthEmailRequestFragment) this.target, FragmentUtils.class, "showToast", "showToast(Landroidx/fragment/app/Fragment;II)V", 5);
            case 5:
                return new FunctionReferenceImpl(2, (PrivacySettingsFragment) this.target, PrivacySettingsFragment.class, "processOptOutResult", "processOptOutResult(Z)V", 4);
            case 6:
                return new FunctionReferenceImpl(2, (VpnServerListAdapter) this.target, VpnServerListAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 4);
            case 7:
                return new FunctionReferenceImpl(2, (SignUpFragment) this.target, FragmentUtils.class, "showToast", "showToast(Landroidx/fragment/app/Fragment;II)V", 5);
            default:
                return new FunctionReferenceImpl(2, (Fragment) this.target, FragmentUtils.class, "showToast", "showToast(Landroidx/fragment/app/Fragment;II)V", 5);
        }
    }

    @Override
    public final int hashCode() {
        // Both branches are the same; the hash comes from the described reference, which keeps it
        // consistent with equals.
        switch (this.kind) {
            case 4:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // This compares described references only. It can equal any object that is both a
        // Function2Callback and a FunctionAdapter with the same reference, not just another
        // adapter.
        switch (this.kind) {
            case 4:
                return obj instanceof Function2Callback && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof Function2Callback && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns UnitValue.UNIT and never suspends. The CoroutineSingletons locals are
        // unused.
        int i = this.kind;
        UnitValue unitValue = UnitValue.UNIT;
        Object receiver = this.target;
        switch (i) {
            case 0: {
                // obj must be a Number: an Integer 7 becomes intValue 7 passed to showToast on the
                // fragment, and a null or non-numeric obj throws.
                int intValue = ((Number) obj).intValue();
                KProperty[] properties = CreatePasswordFragment.$$delegatedProperties;
                FragmentUtils.showToast((CreatePasswordFragment) receiver, intValue);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 1: {
                Bundle bundle = (Bundle) obj;
                KProperty[] properties = FacebookAuthFragment.$$delegatedProperties;
                FacebookAuthFragment facebookAuthFragment = (FacebookAuthFragment) receiver;
                facebookAuthFragment.getClass();
                // Starts PopWithResultBlock for the fragment and bundle through launchWhenStarted,
                // and emit returns without waiting for that block.
                CoreHelpers.launchWhenStarted(facebookAuthFragment, new PopWithResultBlock(facebookAuthFragment, bundle, null));
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 2: {
                VpnClientState vpnClientState = (VpnClientState) obj;
                ((IpAddressTracker) receiver).getClass();
                // A null state is accepted here, and both paths end by returning UNIT.
                if (vpnClientState != null) {
                    vpnClientState.ordinal();
                    CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return unitValue;
                }
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                KProperty[] properties = LoginFragment.$$delegatedProperties;
                FragmentUtils.showToast((LoginFragment) receiver, intValue);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                KProperty[] properties = OAuthEmailRequestFragment.delegatedProperties;
                FragmentUtils.showToast((OAuthEmailRequestFragment) receiver, intValue);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 5: {
                // Unboxing throws NullPointerException if obj is null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                KProperty[] properties = PrivacySettingsFragment.bindingProperties;
                PrivacySettingsFragment privacySettingsFragment = (PrivacySettingsFragment) receiver;
                PrivacySettingsBinding binding = privacySettingsFragment.getBinding();
                // Both opt-out switches are unchecked before the result is looked at, whichever
                // way it went.
                binding.secondaryOptOutSwitch.setChecked(false);
                binding.primaryOptOutSwitch.setChecked(false);
                // true takes the success path, which updates the setting before the completed
                // toast; false shows the retry message without calling updateOptOutSetting.
                if (booleanValue) {
                    privacySettingsFragment.updateOptOutSetting();
                    FragmentUtils.showToast(privacySettingsFragment, R.string.settings_privacy_opt_out_completed_title);
                    CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return unitValue;
                }
                FragmentUtils.showToast(privacySettingsFragment, R.string.message_request_failed_with_retry);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 6: {
                List list = (List) obj;
                KProperty[] properties = SelectVpnServerFragment.$$delegatedProperties;
                ((VpnServerListAdapter) receiver).submitList(list);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                FragmentUtils.showToast((SignUpFragment) receiver, intValue);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
            default: {
                // Any other kind treats target as a plain Fragment, so any Fragment subclass works
                // here.
                int intValue = ((Number) obj).intValue();
                FragmentUtils.showToast((Fragment) receiver, intValue);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            }
        }
    }
}
