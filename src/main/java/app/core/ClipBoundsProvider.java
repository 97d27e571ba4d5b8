/*
 * Supplies clip bounds from a fixed Rect. Mode 0 returns the Rect as it is, while any other mode
 * treats a null or empty Rect as no clip and returns null.
 */
package app.core;

import android.graphics.Rect;

public final class ClipBoundsProvider extends ClipBoundsBase {
    public final int mode;
    public final Rect clipRect;

    public ClipBoundsProvider(int i, Rect rect) {
        this.mode = i;
        this.clipRect = rect;
    }

    @Override
    public final Rect getClipBounds() {
        switch (this.mode) {
            case 0:
                return this.clipRect;
            default:
                Rect rect = this.clipRect;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return rect;
        }
    }
}
