/*
 * Lays out a vertical footer with a restore-purchases button and a terms text view, both found in
 * the inflated layout and held in one binding that every setter reads. The constructor fails with
 * a NullPointerException naming the first missing view, and applies any android:textAppearance
 * given in XML to the terms text. Callers then attach the restore click handler, show or hide the
 * button, and supply the terms as styled text with links.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltarex.component.R;
import com.google.android.material.button.MaterialButton;

import app.core.PremiumFooterBinding;
import app.core.ViewActions;
import app.core.ViewUtils;

public final class PremiumFooterView extends LinearLayout {

  private final PremiumFooterBinding footerViews;

  public PremiumFooterView(@NonNull Context context) {
    this(context, null);
  }

  public PremiumFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_premium_footer, this);

    // missingViewId always holds the id of the lookup in progress, so when a check fails the
    // exception below names that exact view.
    int missingViewId = R.id.restorePurchasesButton;
    MaterialButton restorePurchasesButton = (MaterialButton) ViewUtils.findChildViewById(missingViewId, this);
    if (restorePurchasesButton != null) {
      missingViewId = R.id.termsTextView;
      TextView termsTextView = (TextView) ViewUtils.findChildViewById(missingViewId, this);
      if (termsTextView != null) {
        footerViews = new PremiumFooterBinding(
          restorePurchasesButton,
          termsTextView
        );

        setOrientation(LinearLayout.VERTICAL);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance});
        // -1 is the default when the attribute is absent, including when attrs is null, so the
        // terms appearance changes only when XML sets one.
        int resId = typedArray.getResourceId(0, -1);
        typedArray.recycle();

        if (resId != -1) {
          footerViews.termsTextView.setTextAppearance(resId);
        }
        return;
      }
    }
    String resourceName = getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public void setRestoreButtonClickListener(@NonNull OnClickListener listener) {
    ViewActions.setClickListener(footerViews.restorePurchasesButton, listener);
  }

  public void setRestoreButtonVisible(boolean isVisible) {
    // GONE removes the button from the vertical layout, so the terms text moves up into its space.
    footerViews.restorePurchasesButton.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public void setTermsSpannable(@NonNull Spanned termsSpanned) {
    footerViews.termsTextView.setText(termsSpanned);
    // LinkMovementMethod lets taps on link spans in the text fire, and a highlight colour of 0
    // keeps the tapped link from being shaded.
    footerViews.termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    footerViews.termsTextView.setHighlightColor(0);
  }
}
