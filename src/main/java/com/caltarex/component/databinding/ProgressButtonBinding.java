package com.caltarex.component.databinding;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the merge layout button_progress, as ProgressButton looks them up into itself.
 */
public final class ProgressButtonBinding {
    public final MaterialButton button;
    public final ProgressBar progress;

    public ProgressButtonBinding(MaterialButton button, ProgressBar progress) {
        this.button = button;
        this.progress = progress;
    }
}
