/*
 * Builds a button whose title and subtitle sit over a MaterialButton filling the frame. The
 * constructor reads four XML attributes, inflates the text layout, creates the button in code with
 * a style picked by one attribute, inserts it beneath the texts, then applies title, subtitle and
 * enabled state; setEnabled keeps frame, button and both texts in step.
 */
package com.caltarex.component.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltarex.component.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ColorResolver;
import unnamed.LazyHolder;
import unnamed.TwoLinesClickListener;
import unnamed.UiUtils;
import unnamed.q70;

public final class TwoLinesButton extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public View.OnClickListener clickListener;
    public final MaterialButton button;
    public final LazyHolder subtitleTextView;
    public final LazyHolder titleTextView;

    public TwoLinesButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, DEFAULT_FLAG);
    }

    public TwoLinesButton(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // findViewById is wrapped in a q70 instead of being called here because the title and
        // subtitle views do not exist until the layout is inflated further down.
        this.titleTextView = UiUtils.lazy(3, new q70<TextView>() {
            @Override
            public final TextView invoke() {
                return (TextView) TwoLinesButton.this.findViewById(R.id.title);
            }
        });
        this.subtitleTextView = UiUtils.lazy(3, new q70<TextView>() {
            @Override
            public final TextView invoke() {
                return (TextView) TwoLinesButton.this.findViewById(R.id.subtitle);
            }
        });
        UiUtils.initialize(this);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TwoLinesButton, 0, 0);
        // A missing title or subtitle attribute becomes an empty string; the enabled flag defaults
        // to true and the text-button style to false.
        String str = "";
        String string;
        boolean z2;
        boolean z;
        try {
            string = obtainStyledAttributes.getString(R.styleable.TwoLinesButton_twoLinesButtonTitle);
            if (string == null) {
                string = str;
            }
            String charSequence = obtainStyledAttributes.getString(R.styleable.TwoLinesButton_twoLinesButtonSubtitle);
            if (charSequence != null) {
                str = charSequence;
            }
            z2 = obtainStyledAttributes.getBoolean(R.styleable.TwoLinesButton_twoLinesButtonEnabled, true);
            z = obtainStyledAttributes.getBoolean(R.styleable.TwoLinesButton_twoLinesButtonUseTextButtonStyle, false);
        } finally {
            obtainStyledAttributes.recycle();
        }
        // Inflation runs after the TypedArray is recycled and attaches the title and subtitle
        // views directly to this frame.
        LayoutInflater.from(context).inflate(R.layout.view_two_lines_button, this, true);
        i = z ? R.attr.textButtonStyle : R.attr.containedButtonStyle;
        MaterialButton materialButton = new MaterialButton(context, null, i);
        // A 76 dp minimum height, converted to pixels, plus MATCH_PARENT (-1) both ways makes the
        // button span the whole frame.
        materialButton.setMinHeight(UiUtils.dpToPx(76));
        materialButton.setLayoutParams(new LayoutParams(-1, -1));
        materialButton.setOnClickListener(new TwoLinesClickListener(0, this));
        this.button = materialButton;
        // Index 0 puts the button first among the children, so it is drawn beneath the inflated
        // title and subtitle.
        addView(this.button, 0);
        if (z) {
            // Only the text-button style overrides the text colors; the contained style keeps
            // whatever the layout sets.
            getTitleTextView().setTextColor(ColorResolver.getColor(context.getResources(), R.color.text_button_text_color, context.getTheme()));
            getSubtitleTextView().setTextColor(ColorResolver.getColor(context.getResources(), R.color.text_button_text_color, context.getTheme()));
        }
        setTitle(string);
        setSubtitle(str);
        setEnabled(z2);
    }

    private final TextView getSubtitleTextView() {
        Object value = this.subtitleTextView.getValue();
        return (TextView) value;
    }

    private final TextView getTitleTextView() {
        Object value = this.titleTextView.getValue();
        return (TextView) value;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        this.button.setEnabled(z);
        getTitleTextView().setEnabled(z);
        getSubtitleTextView().setEnabled(z);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is only stored in clickListener and not registered on the frame; taps reach
        // the inner button, whose listener is the TwoLinesClickListener set in the constructor.
        this.clickListener = onClickListener;
    }

    public final void setSubtitle(CharSequence charSequence) {
        getSubtitleTextView().setText(charSequence);
    }

    public final void setSubtitleVisible(boolean z) {
        // GONE (8) rather than INVISIBLE, so a hidden subtitle takes no space.
        getSubtitleTextView().setVisibility(z ? 0 : 8);
    }

    public final void setTitle(CharSequence charSequence) {
        getTitleTextView().setText(charSequence);
    }
}
