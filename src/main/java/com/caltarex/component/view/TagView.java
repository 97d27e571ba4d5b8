/*
 * Renders a tag label as a text view whose background, padding and text appearance come from one
 * of two size presets, with an optional start icon and colours taken from data. setType applies a
 * preset and stores it. setData reads the stored preset, so the constructor applies the XML type
 * (MEDIUM when unset) before any data arrives. In the layout editor the constructor fills in
 * sample colours and a star icon so the tag can be previewed.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.component.R;

import app.core.DimensionUtils;
import app.core.DrawableResolver;
import app.core.TagViewData;
import app.core.ThemeStateBase;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class TagView extends AppCompatTextView {
    /**
     * Current size preset. The constructor sets it, so it is non-null by the time setData reads
     * it.
     */
    public TagViewType type;

    public TagView(Context context) {
        this(context, (AttributeSet) null, 6, 0);
    }

    public TagView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // Default-argument bridge: bit 2 of the mask replaces the attribute set with null.
    public TagView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // Bit 2 of the mask drops the attribute set, and the style argument is always 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public TagView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        DimensionUtils.initialize(this);
        // Obtained through the theme with no default style, so it also works when the attribute
        // set is null.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TagView, 0, 0);
        try {
            // The attribute indexes the entries in declaration order, so 0 is MEDIUM and 1 is
            // SMALL, with 0 as the default; any other value fails in the list lookup.
            setType(TagViewType.getEntries().get(obtainStyledAttributes.getInt(R.styleable.TagView_tagViewType, 0)));
        } finally {
            obtainStyledAttributes.recycle();
        }
        // 16 = Gravity.CENTER_VERTICAL
        setGravity(16);
        // Layout-editor preview only: the XML text is shown with premium theme colours and a star
        // icon.
        if (isInEditMode()) {
            setData(new TagViewData(getText().toString(), ThemeStateBase.getThemeColor(context, R.attr.textColorPremium), ThemeStateBase.getThemeColor(context, R.attr.fillColorPremiumQuaternary), Integer.valueOf(R.drawable.ic_star_16), Integer.valueOf(ThemeStateBase.getThemeColor(context, R.attr.fillColorPremiumPrimary))));
        }
    }

    /**
     * Applies text a, text colour b and background tint c; d is an optional drawable resource and
     * e an optional icon tint.
     */
    public final void setData(TagViewData tagViewData) {
        LayerDrawable layerDrawable;
        setText(tagViewData.a);
        setTextColor(tagViewData.b);
        setBackgroundTintList(ColorStateList.valueOf(tagViewData.c));
        Number number = tagViewData.d;
        // An icon shows only when d is non-null and resolves. It is wrapped in a LayerDrawable so
        // its layer is forced to 16dp square whatever the drawable's own size.
        if (number != null) {
            Drawable resolve = DrawableResolver.resolve(getContext(), number.intValue());
            if (resolve != null) {
                LayerDrawable layerDrawable2 = new LayerDrawable(new Drawable[]{resolve});
                layerDrawable2.setLayerSize(0, DimensionUtils.dp(16), DimensionUtils.dp(16));
                layerDrawable = layerDrawable2;
            } else {
                layerDrawable = null;
            }
        } else {
            layerDrawable = null;
        }
        TagViewType tagViewType = this.type;
        // The gap between icon and text comes from the preset: 4dp for MEDIUM, 2dp for SMALL.
        setCompoundDrawablePadding(tagViewType.getDrawableStartPadding());
        setCompoundDrawablesRelativeWithIntrinsicBounds(layerDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
        Number number2 = tagViewData.e;
        // A null e clears any earlier icon tint.
        setCompoundDrawableTintList(number2 != null ? ColorStateList.valueOf(number2.intValue()) : null);
        // With an icon the start padding shrinks by 2dp, so MEDIUM gives 8dp - 2dp = 6dp and SMALL
        // gives 6dp - 2dp = 4dp. The end, top and bottom keep their current values.
        int startPadding = layerDrawable != null ? this.type.getHorizontalPadding() - DimensionUtils.dp(2) : this.type.getHorizontalPadding();
        setPaddingRelative(startPadding, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    /**
     * Resets all four paddings to the preset, so a start padding reduced by setData goes back to
     * the full horizontal value until setData runs again. The background shape and text appearance
     * are swapped as well.
     */
    public final void setType(TagViewType tagViewType) {
        this.type = tagViewType;
        setBackgroundResource(tagViewType.getBackgroundResId());
        setPadding(tagViewType.getHorizontalPadding(), tagViewType.getVerticalPadding(), tagViewType.getHorizontalPadding(), tagViewType.getVerticalPadding());
        setTextAppearance(getContext(), tagViewType.getTextAppearance());
    }

    /**
     * Two size presets, each holding a background shape, horizontal and vertical padding in px
     * (converted from dp when the class loads), a text appearance and the icon-to-text gap.
     */
    public enum TagViewType {
        MEDIUM(R.drawable.shape_rounded_rectangle_s, DimensionUtils.dp(8), DimensionUtils.dp(4), R.style.TextAppearance_Body1_Bold, DimensionUtils.dp(4)),
        SMALL(R.drawable.shape_rounded_rectangle_xs, DimensionUtils.dp(6), DimensionUtils.dp(3), R.style.TextAppearance_Caption2_Medium, DimensionUtils.dp(2));

        /**
         * Cached entries in declaration order, which the constructor uses to map the XML integer
         * to a preset.
         */
        private static final EnumEntries<TagViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int backgroundResId;
        private final int drawableStartPadding;
        private final int horizontalPadding;
        private final int textAppearance;
        private final int verticalPadding;

        TagViewType(int backgroundResId, int horizontalPadding, int verticalPadding, int textAppearance, int drawableStartPadding) {
            this.backgroundResId = backgroundResId;
            this.horizontalPadding = horizontalPadding;
            this.verticalPadding = verticalPadding;
            this.textAppearance = textAppearance;
            this.drawableStartPadding = drawableStartPadding;
        }

        public static EnumEntries<TagViewType> getEntries() {
            return $ENTRIES;
        }

        public final int getBackgroundResId() {
            return this.backgroundResId;
        }

        public final int getDrawableStartPadding() {
            return this.drawableStartPadding;
        }

        public final int getHorizontalPadding() {
            return this.horizontalPadding;
        }

        public final int getTextAppearance() {
            return this.textAppearance;
        }

        public final int getVerticalPadding() {
            return this.verticalPadding;
        }
    }
}
