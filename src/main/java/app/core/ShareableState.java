/*
 * StateBase subtype that exposes its inherited state and clones itself through copy().
 */
package app.core;

public final class ShareableState extends StateBase implements Shareable {
    @Override
    public final State getState() {
        return this.state;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ShareableState(State state) {
        super(state);
    }
}
