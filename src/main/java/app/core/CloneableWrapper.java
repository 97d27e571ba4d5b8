/*
 * Node wrapper that hands out its handle through getNode and delegates clone to cloneNode from
 * BaseNode.
 */
package app.core;

public final class CloneableWrapper extends BaseNode implements NodeCloneable {

    public CloneableWrapper(NodeHandle node) {
        super(node);
    }

    @Override
    public final NodeHandle getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return cloneNode();
    }
}
