/*
 * Immutable holder of a non-null TypedArrayHelper; a null argument throws at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState {
    public final TypedArrayHelper state;

    public ViewState(TypedArrayHelper state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}
