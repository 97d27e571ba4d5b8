/*
 * Builds a shortcuts section entirely in code: a themed header text view followed by a horizontal
 * row whose background color comes from the theme. setupWith empties that row and adds one
 * ShortcutView per shortcut from the provider, each with equal layout weight, passing the same
 * click callback to every item.
 */
package com.caltarex.settings.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.resources.R;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Shortcut;
import unnamed.ShortcutsProvider;
import unnamed.ThemeUtilsKt;
import unnamed.Unit;
import unnamed.UtilsKt;

public final class ShortcutsView extends LinearLayout {
    public final LinearLayout container;

    public ShortcutsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(1);
        // Full width, with height wrapping the content; layout params that a parent supplies when
        // adding this view replace these.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        int bottomPadding = UtilsKt.dpToPx(16);
        // Only the bottom padding changes; the other sides keep their current values.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding);
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        int horizontalPadding = UtilsKt.dpToPx(16);
        int verticalPadding = UtilsKt.dpToPx(12);
        appCompatTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        appCompatTextView.setText(context.getString(R.string.settings_title_shortcuts));
        int textAppearanceAttr = com.caltarex.component.R.attr.textAppearanceBody1Regular;
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId ends up as the style resource the theme attribute
        // points to, which is what setTextAppearance needs.
        context.getTheme().resolveAttribute(textAppearanceAttr, typedValue, true);
        appCompatTextView.setTextAppearance(typedValue.resourceId);
        // Set after the text appearance so this color overrides any color the appearance carries.
        appCompatTextView.setTextColor(ThemeUtilsKt.resolveColorAttribute(com.caltarex.component.R.attr.textColorTertiary, context));
        addView(appCompatTextView);
        LinearLayout linearLayout = new LinearLayout(context);
        // 0 is HORIZONTAL.
        linearLayout.setOrientation(0);
        linearLayout.setBackgroundColor(ThemeUtilsKt.resolveColorAttribute(com.caltarex.component.R.attr.backgroundColorPrimary, context));
        this.container = linearLayout;
        addView(linearLayout, new LinearLayout.LayoutParams(-1, -2));
    }

    public final void setupWith(ShortcutsProvider shortcutsProvider, Function1<? super Shortcut, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(shortcutsProvider, "shortcutsProvider");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        LinearLayout linearLayout = this.container;
        // Cleared first so that calling setupWith again replaces the items instead of appending
        // duplicates.
        linearLayout.removeAllViews();
        for (Shortcut shortcut : shortcutsProvider.getShortcuts()) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ShortcutView shortcutView = new ShortcutView(context, null);
            shortcutView.setupWith(shortcut, clickListener);
            // Width wraps content and weight 1 shares leftover row space equally; for example,
            // with four shortcuts each gets a quarter of the space left after their own widths.
            linearLayout.addView(shortcutView, new LinearLayout.LayoutParams(-2, -2, 1.0f));
        }
    }
}
