/*
 * Runs one of three actions on its argument, chosen by the selector fixed at construction, and
 * always returns the Unit result. Selector 28 sets up an insets builder. Selector 17 detaches the
 * server list's adapter from its binding. Any other selector only checks that the binding is
 * non-null.
 */
package app.core;

import androidx.viewbinding.ViewBinding;

import com.caltarex.core.extensions.SpaceType;

import com.caltarex.vpn.databinding.FragmentSelectVpnServerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of small one-argument lambdas; {@link #selector} picks the one that runs.
 */
public final class SimpleLambda implements Function1<Object, Object>
{
    public final int selector;

    public SimpleLambda(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 28: {
                // The builder arrives untyped through Function1, so it is cast first; an argument
                // of another type fails here with a ClassCastException.
                InsetterBuilder insetterDsl = (InsetterBuilder)p0;
                Intrinsics.checkNotNullParameter(insetterDsl, "$this$applyInsetter");
                // vertical padding only, as CoroutineUtils.applyPaddingVertical
                InsetsSpec.configure(insetterDsl, false, false, true, true, new SpaceApplier(SpaceType.PADDING, 0), 219);
                return UnitResult.INSTANCE;
            }
            case 17: {
                FragmentSelectVpnServerBinding selectVpnServerBinding = (FragmentSelectVpnServerBinding)p0;
                Intrinsics.checkNotNullParameter(selectVpnServerBinding, "it");
                // A null adapter detaches the current one from the recycler view, so the view
                // stops holding it once the screen is torn down.
                selectVpnServerBinding.recyclerView.setAdapter(null);
                return UnitResult.INSTANCE;
            }
            default: {
                // kind 7: binding teardown that only rejects null
                Intrinsics.checkNotNullParameter((ViewBinding)p0, "it");
                return UnitResult.INSTANCE;
            }
        }
    }
}
