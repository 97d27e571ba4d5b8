/*
 * Shows one shortcut as a vertical item. The constructor inflates view_shortcut, checks that its
 * image and title exist and keeps them with the inflated root in a binding; setupWith later fills
 * in the drawable and title and sets a click listener on that root. A missing child makes
 * construction throw with the failed resource's name.
 */
package com.caltarex.settings.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.settings.core.R;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.ResultUtils;
import unnamed.Shortcut;
import unnamed.ShortcutClickListener;
import unnamed.ShortcutViewBinding;
import unnamed.Unit;
import unnamed.ViewExtensions;

public final class ShortcutView extends LinearLayout {
    public final ShortcutViewBinding binding;
    public static final int defaultValue = 0;

    public ShortcutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching so the root can be added explicitly as this view's only
        // child; that root is the shortcutLayout cast below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_shortcut, this, false);
        addView(view);
        int viewId = R.id.shortcutImage;
        ImageView imageView = (ImageView) ResultUtils.findChildViewById(viewId, view);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            viewId = R.id.shortcutTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ResultUtils.findChildViewById(viewId, view);
            if (appCompatTextView != null) {
                this.binding = new ShortcutViewBinding(imageView, linearLayout, appCompatTextView);
                // 1 is VERTICAL.
                setOrientation(1);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupWith(Shortcut shortcut, Function1<? super Shortcut, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        ShortcutViewBinding shortcutViewBinding = this.binding;
        shortcutViewBinding.shortcutImage.setImageDrawable(shortcut.getDrawable());
        // A non-null title string wins; the titleRes string resource is read only when getTitle()
        // returns null.
        shortcutViewBinding.shortcutTitle.setText(shortcut.getTitle() != null ? shortcut.getTitle() : getContext().getString(shortcut.getTitleRes()));
        LinearLayout linearLayout = shortcutViewBinding.shortcutLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.shortcutLayout");
        // The listener goes on the inflated root rather than on this outer view; each call sets
        // the image, title and listener again.
        ViewExtensions.setClickListener(linearLayout, new ShortcutClickListener(1, clickListener, shortcut));
    }
}
