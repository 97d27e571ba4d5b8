/*
 * A single abstract step that maps one input to a result.
 */
package app.core;

public abstract class PendingOperation {

    public abstract Object decide(Object input);
}
