/*
 * DOM node for the "clipPath" tag, flagged through NonRenderedNode; clipEnabled is a nullable
 * Boolean.
 */
package app.core;

public final class ClipPathNode extends ContainerNode implements NonRenderedNode {

    public Boolean clipEnabled;

    @Override
    public final String getTagName() {
        return "clipPath";
    }
}
