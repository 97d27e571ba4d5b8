/*
 * Wraps a MaterialButton and a ProgressBar, inflated from one layout, in a frame whose three-value
 * State drives both children. The constructor reads label, initial state and tint from XML
 * attributes and then calls setState, which sets the enabled flags, clears or restores the label
 * and shows or hides the bar; the text field keeps the label so it can come back when PROGRESS
 * ends.
 */
package com.caltarex.component.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.caltarex.component.R;
import com.caltarex.component.databinding.ProgressButtonBinding;
import com.google.android.material.button.MaterialButton;

import app.core.ViewBinderUtils;

public final class ProgressButton extends FrameLayout {
    public static final int DEFAULT_STATE_INDEX = 0;
    public final ProgressButtonBinding binding;
    private State state;
    public String text;

    public enum State {
        ENABLED,
        DISABLED,
        PROGRESS;

        public static final class Companion {
        }

        State() {
        }

        public static final Companion Companion = new Companion();
    }

    public ProgressButton(Context context) {
        this(context, null, 6, 0);
    }

    /**
     * Bit 2 of i marks the attribute set as defaulted, so it becomes null, and the style argument
     * is always 0; the one-argument constructor passes 6 (bit 2 set, attributes dropped), the
     * two-argument one passes 4 (attributes kept).
     */
    public ProgressButton(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public ProgressButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public ProgressButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.button_progress, this);
        int i2 = R.id.button;
        // Children are looked up in turn and i2 is left holding the ID that failed, so the
        // exception below names the missing view.
        MaterialButton materialButton = (MaterialButton) ViewBinderUtils.findChildViewById(i2, (View) this);
        if (materialButton != null) {
            i2 = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBinderUtils.findChildViewById(i2, (View) this);
            if (progressBar != null) {
                this.binding = new ProgressButtonBinding(materialButton, progressBar);
                this.state = State.ENABLED;
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ProgressButton, 0, 0);
                try {
                    // The raw attribute, possibly null, is kept in text while the button shows an
                    // empty string in its place.
                    String string = obtainStyledAttributes.getString(R.styleable.ProgressButton_progressButtonText);
                    this.text = string;
                    if (string == null) {
                        string = "";
                    }
                    materialButton.setText(string);
                    // The state attribute is an ordinal into State: 0 is ENABLED, 1 DISABLED, 2
                    // PROGRESS, and 0 is used when the attribute is unset.
                    int i3 = obtainStyledAttributes.getInt(R.styleable.ProgressButton_progressButtonState, 0);
                    setState(State.values()[i3]);
                    ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(R.styleable.ProgressButton_progressButtonBackgroundTintList);
                    if (colorStateList != null) {
                        materialButton.setBackgroundTintList(colorStateList);
                    }
                    return;
                } finally {
                    obtainStyledAttributes.recycle();
                }
            }
        }
        String resourceName = getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final State getState() {
        return this.state;
    }

    public final void setButtonBackgroundTintList(ColorStateList colorStateList) {
        this.binding.button.setBackgroundTintList(colorStateList);
    }

    @Override
    public void setEnabled(boolean z) {
        // Maps true to ENABLED and false to DISABLED and skips a state it is already in; either
        // value leaves PROGRESS, since neither equals it.
        State newState = z ? State.ENABLED : State.DISABLED;
        if (newState == this.state) {
            return;
        }
        setState(newState);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        ProgressButtonBinding progressButtonBinding = this.binding;
        if (onClickListener == null) {
            MaterialButton materialButton = progressButtonBinding.button;
            materialButton.setOnClickListener(null);
            return;
        }
        MaterialButton materialButton2 = progressButtonBinding.button;
        // Clicks land on the inner button, but the lambda passes the ProgressButton itself to the
        // caller's listener; null clears the inner listener.
        materialButton2.setOnClickListener(v -> onClickListener.onClick(this));
    }

    public final void setState(State state) {
        this.state = state;
        // Only ENABLED enables the frame and the inner button, so DISABLED and PROGRESS both block
        // clicks.
        boolean z = state == State.ENABLED;
        super.setEnabled(z);
        ProgressButtonBinding progressButtonBinding = this.binding;
        progressButtonBinding.button.setEnabled(z);
        // In PROGRESS the label is set to null and the bar is VISIBLE (0); other states restore
        // the stored text and hide the bar with GONE (8).
        z = state == State.PROGRESS;
        MaterialButton materialButton = progressButtonBinding.button;
        String str = null;
        if (!z) {
            str = this.text;
        }
        materialButton.setText(str);
        progressButtonBinding = this.binding;
        View view = progressButtonBinding.progress;
        int i = 8;
        if (z) {
            i = 0;
        }
        view.setVisibility(i);
    }

    /**
     * Updates the stored copy that setState restores and the visible label together.
     */
    public final void setText(String str) {
        this.text = str;
        this.binding.button.setText(str);
    }
}
