package app.core;

/**
 * Request that can be run with execute or enqueue, cancelled, and copied with duplicate.
 */
public interface CancellableRequest extends Cloneable {

    void enqueue(EventSink sink);

    void cancel();

    CancellableRequest duplicate();

    CallResponse execute();

    boolean isExecuted();
}
