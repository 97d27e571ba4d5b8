/*
 * Builds a subscription purchase panel from an inflated layout. The constructor looks up every
 * required child and stores them in a binding, then applies optional button colors from XML
 * attributes. It also copies the root's solid background color onto the loading overlay and the
 * discount badge. The current state, an EnabledState by default, drives updateViews, which fades
 * the loading layout and resets the buttons, titles, discount group and error views; setState
 * calls it only when the new state differs from the stored one. Click handlers for the retry
 * button and both subscription buttons can be attached in any order after construction.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.caltarex.component.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.CoreHelpers;
import app.core.CoroutineUtils;
import app.core.EnabledState;
import app.core.SubscriptionButtonsGroupBinding;
import app.core.Tag;
import app.core.ViewBinderUtils;
import app.core.ViewInsetsHelper;
import app.core.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionButtonsGroupView extends ConstraintLayout {

    /**
     * Holds the looked-up children. It is assigned once, in the three-argument constructor that
     * every other constructor reaches, before any attribute or state work reads it.
     */
    public final SubscriptionButtonsGroupBinding binding;

    /**
     * Compared with equals in setState. Because it starts as an EnabledState, the constructor's
     * first updateViews fades the loading layout in.
     */
    public Tag state = EnabledState.INSTANCE;

    public SubscriptionButtonsGroupView(Context context) {
        // Mask 6 sets bit 2, so the four-argument constructor passes a null attribute set on and
        // no XML background or colors are read.
        this(context, null, 6, 0);
    }

    public SubscriptionButtonsGroupView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set reaches the main constructor
        // unchanged.
        this(context, attributeSet, 4, 0);
    }

    public SubscriptionButtonsGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this as the parent attaches the layout's children directly to this
        // ConstraintLayout, which is why every lookup below searches this view.
        LayoutInflater.from(context).inflate(R.layout.view_subscription_buttons_group, this);
        // Each required child is looked up in turn; the first one missing is reported below.
        int missingId = R.id.annualDiscountBackground;
        // missingId is moved to the next id before each lookup, so a null result leaves it naming
        // the view that failed. For example, if errorRetryButton is absent, the chain stops with
        // missingId at R.id.errorRetryButton and the exception after the chain names it.
        ShapeableImageView annualDiscountBackground = (ShapeableImageView) ViewBinderUtils.findChildViewById(missingId, this);
        if (annualDiscountBackground != null) {
            missingId = R.id.annualDiscountGroup;
            Group annualDiscountGroup = (Group) ViewBinderUtils.findChildViewById(missingId, this);
            if (annualDiscountGroup != null) {
                missingId = R.id.annualDiscountTextView;
                AppCompatTextView annualDiscountTextView = (AppCompatTextView) ViewBinderUtils.findChildViewById(missingId, this);
                if (annualDiscountTextView != null) {
                    missingId = R.id.errorRetryButton;
                    MaterialButton errorRetryButton = (MaterialButton) ViewBinderUtils.findChildViewById(missingId, this);
                    if (errorRetryButton != null) {
                        missingId = R.id.errorSubtitleTextView;
                        TextView errorSubtitleTextView = (TextView) ViewBinderUtils.findChildViewById(missingId, this);
                        if (errorSubtitleTextView != null) {
                            missingId = R.id.errorTitleTextView;
                            TextView errorTitleTextView = (TextView) ViewBinderUtils.findChildViewById(missingId, this);
                            if (errorTitleTextView != null) {
                                missingId = R.id.errorViewsGroup;
                                if ((Group) ViewBinderUtils.findChildViewById(missingId, this) != null) {
                                    missingId = R.id.loadingStateLayout;
                                    LinearLayout loadingStateLayout = (LinearLayout) ViewBinderUtils.findChildViewById(missingId, this);
                                    if (loadingStateLayout != null) {
                                        missingId = R.id.longSubscriptionButton;
                                        MaterialButton longSubscriptionButton = (MaterialButton) ViewBinderUtils.findChildViewById(missingId, this);
                                        if (longSubscriptionButton != null) {
                                            missingId = R.id.longSubscriptionButtonShimmer;
                                            if ((ShimmerPlaceholderView) ViewBinderUtils.findChildViewById(missingId, this) != null) {
                                                missingId = R.id.longSubscriptionTitle;
                                                TextView longSubscriptionTitle = (TextView) ViewBinderUtils.findChildViewById(missingId, this);
                                                if (longSubscriptionTitle != null) {
                                                    missingId = R.id.shortSubscriptionButton;
                                                    MaterialButton shortSubscriptionButton = (MaterialButton) ViewBinderUtils.findChildViewById(missingId, this);
                                                    if (shortSubscriptionButton != null) {
                                                        missingId = R.id.shortSubscriptionButtonShimmer;
                                                        if ((ShimmerPlaceholderView) ViewBinderUtils.findChildViewById(missingId, this) != null) {
                                                            missingId = R.id.shortSubscriptionTitle;
                                                            TextView shortSubscriptionTitle = (TextView) ViewBinderUtils.findChildViewById(missingId, this);
                                                            if (shortSubscriptionTitle != null) {
                                                                // Only reached when every lookup returned a view, so
                                                                // the final binding field is assigned exactly once
                                                                // and never holds a null child.
                                                                this.binding = new SubscriptionButtonsGroupBinding(annualDiscountBackground,
                                                                        annualDiscountGroup, annualDiscountTextView, errorRetryButton,
                                                                        errorSubtitleTextView, errorTitleTextView, loadingStateLayout,
                                                                        longSubscriptionButton, longSubscriptionTitle,
                                                                        shortSubscriptionButton, shortSubscriptionTitle);
                                                                ViewInsetsHelper.applyInsets(this);
                                                                if (attributeSet != null) {
                                                                    // Passing defStyleAttr lets a theme-provided style
                                                                    // supply the two colors when the XML tag does not.
                                                                    TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SubscriptionButtonsGroupView, defStyleAttr, 0);
                                                                    // -1 is the unset marker: a missing attribute yields
                                                                    // -1, which is turned into null. Since the ARGB int
                                                                    // -1 is opaque white, an explicit white color is
                                                                    // also treated as unset and leaves the tint as it
                                                                    // was.
                                                                    Number buttonsGroupShortSubscriptionButtonColor = Integer.valueOf(attributes.getColor(R.styleable.SubscriptionButtonsGroupView_buttonsGroupShortSubscriptionButtonColor, -1));
                                                                    if (buttonsGroupShortSubscriptionButtonColor.intValue() == -1) {
                                                                        buttonsGroupShortSubscriptionButtonColor = null;
                                                                    }
                                                                    Number shortColor = buttonsGroupShortSubscriptionButtonColor;
                                                                    if (shortColor != null) {
                                                                        this.binding.shortSubscriptionButton.setBackgroundTintList(ColorStateList.valueOf(shortColor.intValue()));
                                                                    }
                                                                    Number buttonsGroupLongSubscriptionButtonColor = Integer.valueOf(attributes.getColor(R.styleable.SubscriptionButtonsGroupView_buttonsGroupLongSubscriptionButtonColor, -1));
                                                                    if (buttonsGroupLongSubscriptionButtonColor.intValue() == -1) {
                                                                        buttonsGroupLongSubscriptionButtonColor = null;
                                                                    }
                                                                    Number longColor = buttonsGroupLongSubscriptionButtonColor;
                                                                    // The long button color is reused for the discount
                                                                    // badge's stroke and text, so the badge takes the
                                                                    // same color as the long subscription button.
                                                                    if (longColor != null) {
                                                                        int intValue = longColor.intValue();
                                                                        this.binding.longSubscriptionButton.setBackgroundTintList(ColorStateList.valueOf(intValue));
                                                                        annualDiscountBackground.setStrokeColor(ColorStateList.valueOf(intValue));
                                                                        annualDiscountTextView.setTextColor(intValue);
                                                                    }
                                                                    // Recycled only after both colors are read; a
                                                                    // TypedArray must not be read once recycled.
                                                                    attributes.recycle();
                                                                }
                                                                // Only the top padding is replaced, with 12 dp
                                                                // converted to pixels for the screen density; the
                                                                // other sides keep their XML values. Turning off
                                                                // clipToPadding lets children draw into that padded
                                                                // strip.
                                                                setPadding(getPaddingLeft(), CoroutineUtils.dpToPx(12), getPaddingRight(), getPaddingBottom());
                                                                setClipToPadding(false);
                                                                // The background must be a ColorDrawable, which in
                                                                // practice means a plain color set on the root
                                                                // through XML or a style. A gradient, an image or no
                                                                // background leaves colorDrawable null, and the
                                                                // constructor throws. A view built from code with no
                                                                // attribute set therefore fails here unless a color
                                                                // background is already in place.
                                                                Drawable drawable = getBackground();
                                                                ColorDrawable colorDrawable = drawable instanceof ColorDrawable ? (ColorDrawable) drawable : null;
                                                                if (colorDrawable == null) {
                                                                    throw new IllegalStateException("You should set the background to the root view".toString());
                                                                }
                                                                // The loading overlay and the discount badge are
                                                                // filled with the root's solid color, so they match
                                                                // the panel behind them.
                                                                this.binding.loadingStateLayout.setBackgroundColor(colorDrawable.getColor());
                                                                annualDiscountBackground.setBackgroundColor(colorDrawable.getColor());
                                                                // Applies the initial state so that visibility and
                                                                // enabled flags are set before the first layout
                                                                // pass.
                                                                updateViews();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Bit 2 of defaultsMask means no attribute set was supplied.
    public SubscriptionButtonsGroupView(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        // defStyleAttr is always 0 on this path, so only the attribute set and the theme affect
        // styling.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Recomputes the children's look from the current state only, so calling it twice gives the
     * same result. The loading layout fades in only for an EnabledState, and the resets below run
     * for every state.
     */
    public final void updateViews() {
        SubscriptionButtonsGroupBinding binding = this.binding;
        ViewUtils.fadeVisibility(binding.loadingStateLayout, this.state instanceof EnabledState);
        binding.shortSubscriptionButton.setEnabled(false);
        binding.longSubscriptionButton.setEnabled(false);
        // The error views become GONE and give up their space. The buttons, titles and discount
        // group become INVISIBLE and keep theirs, so the layout around them keeps its size.
        binding.errorTitleTextView.setVisibility(View.GONE);
        binding.errorSubtitleTextView.setVisibility(View.GONE);
        binding.errorRetryButton.setVisibility(View.GONE);
        binding.shortSubscriptionButton.setVisibility(View.INVISIBLE);
        binding.shortSubscriptionTitle.setVisibility(View.INVISIBLE);
        binding.longSubscriptionButton.setVisibility(View.INVISIBLE);
        binding.longSubscriptionTitle.setVisibility(View.INVISIBLE);
        binding.annualDiscountGroup.setVisibility(View.INVISIBLE);
    }

    public final Tag getState() {
        return this.state;
    }

    /**
     * Each of the three listener setters targets one bound button. They can be called in any
     * order, before or after setState.
     */
    public final void setErrorRetryButtonClickListener(View.OnClickListener onClickListener) {
        MaterialButton materialButton = this.binding.errorRetryButton;
        CoreHelpers.setNamedOnClickListener(materialButton, onClickListener);
    }

    public final void setLongSubscriptionButtonClickListener(View.OnClickListener onClickListener) {
        MaterialButton materialButton = this.binding.longSubscriptionButton;
        CoreHelpers.setNamedOnClickListener(materialButton, onClickListener);
    }

    public final void setShortSubscriptionButtonClickListener(View.OnClickListener onClickListener) {
        MaterialButton materialButton = this.binding.shortSubscriptionButton;
        CoreHelpers.setNamedOnClickListener(materialButton, onClickListener);
    }

    public final void setState(Tag tag) {
        // Intrinsics.areEqual is an equals that tolerates null. An equal tag, or null passed twice
        // in a row, returns early without touching the views.
        if (Intrinsics.areEqual(this.state, tag)) {
            return;
        }
        // The field is stored before updateViews runs, because updateViews reads it.
        this.state = tag;
        updateViews();
    }
}
