package app.core;

public final class ViewState {
    public final TypedArrayHelper state;

    /**
     * state is checked for null when constructed.
     */
    public ViewState(TypedArrayHelper state) {
        KotlinIntrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}
