package app.core;

import java.io.Serializable;

/** Hands a value with its index on to its sink (DeferredAction2 kind 2). */
public final class ResultForwarder {
    public final Sink sink;

    public ResultForwarder(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void deliver(int index, Serializable value);
    }
}
