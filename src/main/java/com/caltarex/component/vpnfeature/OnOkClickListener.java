/*
 * Adapts a stored callback to Android's click listener interface, so every click invokes the
 * callback once, whichever view was clicked.
 */
package com.caltarex.component.vpnfeature;

import android.view.View;

import unnamed.jx1;
import unnamed.q70;

public final class OnOkClickListener implements View.OnClickListener {
    public final q70<jx1> onOkClicked;

    public OnOkClickListener(q70<jx1> onOkClicked) {
        this.onOkClicked = onOkClicked;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.onOkClicked.invoke();
    }
}
