/*
 * Describes an HTTP call that runs synchronously or by callback, and that can be cancelled or
 * duplicated.
 */
package app.core;

public interface CancellableRequest extends Cloneable {

    void enqueue(okhttp3.Callback sink);

    void cancel();

    CancellableRequest duplicate();

    okhttp3.Response execute();

    boolean isExecuted();
}
