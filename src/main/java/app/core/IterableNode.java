/*
 * Node builder that exposes its inherited source through SourceProvider and implements clone by
 * returning copy().
 */
package app.core;

public final class IterableNode extends NodeBuilder implements SourceProvider {
    public IterableNode(NodeSource nodeSource) {
        super(nodeSource);
    }

    @Override
    public final NodeSource getSource() {
        return source;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
