/*
 * Wraps another BodyBase, passing size and writing straight to it while reporting its own
 * TimeoutInfo instead of the delegate's.
 */
package app.core;

public final class ForwardingBody extends BodyBase {
    public final BodyBase delegate;
    public final TimeoutInfo timeout;

    public ForwardingBody(BodyBase bodyBase, TimeoutInfo timeoutInfo) {
        this.delegate = bodyBase;
        this.timeout = timeoutInfo;
    }

    @Override // app.core.BodyBase
    public final long size() {
        return this.delegate.size();
    }

    @Override // app.core.BodyBase
    public final TimeoutInfo getTimeout() {
        return this.timeout;
    }

    @Override // app.core.BodyBase
    public final void writeTo(BufferedSink bufferedSink) {
        this.delegate.writeTo(bufferedSink);
    }
}
