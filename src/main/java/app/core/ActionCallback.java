/*
 * Callback base where onStart is an optional no-op hook and onFinish must be implemented.
 */
package app.core;

public abstract class ActionCallback {
    public void onStart() {
    }

    public abstract void onFinish();
}
