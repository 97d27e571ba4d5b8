/*
 * Base class whose defaults reject every state array and report being disabled.
 */
package app.core;

public abstract class BaseToggle {
    public boolean accepts(int[] state) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
