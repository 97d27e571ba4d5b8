/*
 * Base for gradient elements that holds the transform, spread method, href and child list.
 * saveEvent accepts only SvgRenderable children and rejects anything else with SvgParseException.
 */
package app.core;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgGradient extends SvgNode implements EventStore
{
    public Matrix gradientTransform;
    public Boolean boundingBox;
    public int spreadMethod;
    public String href;
    public List children = new ArrayList();

    @Override
    public final List loadEvents()
    {
        // Returns the field itself rather than a copy, so callers see later additions.
        return this.children;
    }

    @Override
    public final void saveEvent(SvgObject obj) throws SvgParseException
    {
        if (obj instanceof SvgRenderable)
        {
            this.children.add(obj);
            return;
        }
        throw new SvgParseException("Gradient elements cannot contain " + obj + " elements.");
    }
}
