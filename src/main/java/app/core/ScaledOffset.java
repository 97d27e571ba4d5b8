/*
 * Adds an immutable scale factor to the two values held by OffsetBase.
 */
package app.core;

public final class ScaledOffset extends OffsetBase
{
    public final float scale;
    
    public ScaledOffset(final float n, final float n2, final float scale) {
        super(n, n2);
        this.scale = scale;
    }
}
