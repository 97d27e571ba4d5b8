package app.core;

/** The paywall variant the view model was created for (kind as the caller passes it). */
public final class VariantAction {
    public final int kind;

    public VariantAction(int kind) {
        this.kind = kind;
    }
}
