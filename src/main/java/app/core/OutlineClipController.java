/*
 * Clip controller that installs an outline provider bound to itself on the view at construction.
 * It then switches outline clipping according to the inherited clipped flag.
 */
package app.core;

import android.view.View;

public final class OutlineClipController extends ClipController {
    public OutlineClipController(View view) {
        installOutlineProvider(view);
    }

    @Override // app.core.ClipController
    public final boolean isClipped() {
        return this.clipped;
    }

    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new OutlineProviderImpl(this, 2));
    }

    @Override // app.core.ClipController
    public final void applyOutline(View view) {
        // Outline clipping is on only while clipped is false. A clipped view gets a full
        // invalidate, and an unclipped one has only its outline recomputed.
        view.setClipToOutline(!isClipped());
        if (isClipped()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }
}
