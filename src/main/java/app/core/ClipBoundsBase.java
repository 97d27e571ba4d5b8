/*
 * Subclasses report a clipping rectangle through getClipBounds.
 */
package app.core;

import android.graphics.Rect;

public abstract class ClipBoundsBase {

    public abstract Rect getClipBounds();
}
