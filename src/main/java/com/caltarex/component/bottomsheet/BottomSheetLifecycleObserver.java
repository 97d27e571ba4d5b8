/*
 * Ties one dismiss action to a lifecycle owner: onDestroy always runs onDismiss, and the c
 * callback runs it as well, but only when dismissOnStart was true at construction.
 */
package com.caltarex.component.bottomsheet;

import unnamed.DismissAction;
import unnamed.jx1;
import unnamed.ms;
import unnamed.q70;
import unnamed.um0;

public final class BottomSheetLifecycleObserver implements ms {
    public final boolean dismissOnStart;
    public final q70<jx1> onDismiss;

    public BottomSheetLifecycleObserver(DismissAction function0, boolean z) {
        this.dismissOnStart = z;
        this.onDismiss = function0;
    }

    @Override
    public final void c(um0 owner) {
        if (this.dismissOnStart) {
            this.onDismiss.invoke();
        }
    }

    @Override
    public final void onDestroy(um0 owner) {
        this.onDismiss.invoke();
    }
}
