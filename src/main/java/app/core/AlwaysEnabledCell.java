/*
 * Node that reports itself enabled unconditionally and leaves all other behavior to BaseNode.
 */
package app.core;

public final class AlwaysEnabledCell extends BaseNode {

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AlwaysEnabledCell(NodeContext nodeContext, NodeConfig nodeConfig) {
        super(nodeContext, nodeConfig);
    }
}
