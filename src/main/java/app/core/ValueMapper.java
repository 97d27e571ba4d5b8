/*
 * Declares a single operation that maps one input object to an output object.
 */
package app.core;

public interface ValueMapper {
    public abstract Object apply(Object input);
}
