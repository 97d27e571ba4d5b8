/*
 * Predicate over sidecar display features that is true when the feature rectangle touches the left
 * or top edge, meaning the coordinate is 0. invoke adapts it to a generic one-argument call.
 */
package app.core;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class ZeroOriginFeaturePredicate extends CL implements FB {
    public static final ZeroOriginFeaturePredicate INSTANCE = new ZeroOriginFeaturePredicate(1);

    public final Boolean hasZeroOrigin(SidecarDisplayFeature feature) {
        ParamChecks.checkParameter(feature, "$this$require");
        // True when either left or top is 0, not only when both are.
        return Boolean.valueOf(feature.getRect().left == 0 || feature.getRect().top == 0);
    }

    public final Object invoke(Object item) {
        return hasZeroOrigin((SidecarDisplayFeature) item);
    }

    public ZeroOriginFeaturePredicate(int arity) {
        super(arity);
    }
}
