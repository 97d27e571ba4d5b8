/*
 * Smooth scroller that serves two kinds of target: kind 0 delegates to a CarouselLayoutManager,
 * kind 1 snaps using a SnapAligner, and any other kind keeps the behaviour of
 * LinearSmoothScroller. The constructor fixes kind and target, and each override switches on kind
 * and casts target to the type that kind needs.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class SwitchableSmoothScroller extends LinearSmoothScroller {
    public final int kind;
    public final Object target;

    public SwitchableSmoothScroller(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    public final PointF a(int i) {
        switch (this.kind) {
            case 0:
                return ((CarouselLayoutManager) this.target).a(i);
            default:
                return super.a(i);
        }
    }

    public final void c(View view, ScrollAction action) {
        switch (this.kind) {
            case 1:
                SnapAligner snapAligner = (SnapAligner) this.target;
                int[] distances = snapAligner.distanceToSnap(snapAligner.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The duration is i of the larger of |dx| and |dy|, divided by 0.3356 and rounded
                // up. Because kind 1 caps i at 100, the duration is at most ceil(100 / 0.3356) =
                // 298.
                int duration = (int) Math.ceil(((double) i(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d);
                // A zero duration leaves the action as it was.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.j_2;
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = duration;
                    action.interpolator = decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.c(view, action);
                return;
        }
    }

    public final int f(View view, int i) {
        int offset = 0;
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // An offset is computed only when u is set and V0() returns true. g handles the
                // case where V0() returns false, so for a kind-0 target at most one of f and g
                // computes an offset.
                if (!(carouselLayoutManager.u == null || !carouselLayoutManager.V0())) {
                    int position = androidx.recyclerview.widget.j.M(view);
                    // The offset is p minus S0 at the view's position, as given by j.M, and R0 of
                    // that position, truncated to int.
                    offset = (int) (carouselLayoutManager.p - carouselLayoutManager.S0(position, carouselLayoutManager.R0(position)));
                }
                return offset;
            default:
                return super.f(view, i);
        }
    }

    public final int g(View view, int i) {
        int offset = 0;
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                if (!(carouselLayoutManager.u == null || carouselLayoutManager.V0())) {
                    int position = androidx.recyclerview.widget.j.M(view);
                    offset = (int) (carouselLayoutManager.p - carouselLayoutManager.S0(position, carouselLayoutManager.R0(position)));
                }
                return offset;
            default:
                return super.g(view, i);
        }
    }

    public final float h(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                // Kind 1 uses a fixed 100 divided by densityDpi, for example 0.25 at 400 dpi, so
                // the value shrinks as screen density grows.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.h(displayMetrics);
        }
    }

    public final int i(int i) {
        switch (this.kind) {
            case 1:
                // Capping the result at 100 bounds the duration that c computes for kind 1.
                return Math.min(100, super.i(i));
            default:
                return super.i(i);
        }
    }
}
