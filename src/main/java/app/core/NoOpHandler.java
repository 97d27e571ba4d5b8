/*
 * Single shared instance whose onClear method does nothing.
 */
package app.core;

public final class NoOpHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public void onClear() {
    }
}
