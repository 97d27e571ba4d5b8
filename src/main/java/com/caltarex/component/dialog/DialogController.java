package com.caltarex.component.dialog;

/** A shown dialog that its screen can close. */
public interface DialogController {
    void dismiss();
}
