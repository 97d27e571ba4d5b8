/*
 * Acts as a function reference to FragmentSelectVpnServerBinding::bind. Invoking it with the
 * layout's root view finds the RecyclerView child and wraps both views in a binding.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltarex.vpn.R;
import com.caltarex.vpn.databinding.FragmentSelectVpnServerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the server list layout into a FragmentSelectVpnServerBinding, as a
 * one-argument function reference (FragmentSelectVpnServerBinding::bind).
 */
public final class VpnServerBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final VpnServerBindingFunction INSTANCE = new VpnServerBindingFunction(1, FragmentSelectVpnServerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/caltarex/vpn/databinding/FragmentSelectVpnServerBinding;", 0);

    public VpnServerBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        int i = R.id.recyclerView;
        // The root must be a LinearLayout that holds a view with id recyclerView. A non-View
        // argument fails the cast with ClassCastException, and a null argument fails the not-null
        // check.
        RecyclerView recyclerView = (RecyclerView) ViewBinderUtils.findChildViewById(i, view);
        if (recyclerView != null) {
            return new FragmentSelectVpnServerBinding((LinearLayout) view, recyclerView);
        }
        // When the list view is missing, the exception message carries the full resource name
        // ending in id/recyclerView, which names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
