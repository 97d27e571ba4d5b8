/*
 * Relays a child drawable's invalidate and schedule requests to a host drawable, so the host
 * redraws itself and runs the child's scheduled frames on its own callback.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    /**
     * Receives every relayed request; the drawable argument passed to each callback method is
     * ignored.
     */
    public final Drawable host;

    public DrawableCallbackAdapter(Drawable drawableHost) {
        this.host = drawableHost;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        this.host.invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.host.scheduleSelf(runnable, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}
