/*
 * Card view that shows a message made of an image, a title, a subtitle and two buttons. It takes
 * these from one of two inflated layouts with the same child ids, picked by the vertical flag. The
 * constructor inflates and checks both layouts, adds only the vertical one to the card, and sets
 * size, margins, elevation and a swipe listener that calls back into this view. A swipe dismissal
 * runs dismissAction and then hide, which makes the card gone and runs the queued pendingActions.
 * The view is also a coroutine scope on the main dispatcher whose job ends once the view leaves
 * the window.
 */
package com.caltarex.component.snackbar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltarex.component.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class RichSnackbarView extends MaterialCardView implements SwipeTouchListener.DismissCallback, SwipeTouchListener.SwipeCallback, CoroutineScope {
    public static final int STABILITY = 0;
    /**
     * Run once by onDismiss after a swipe dismissal. hide and onRemoved reset it to null without
     * running it.
     */
    public Function0<Unit> dismissAction;
    public final HorizontalSnackbarBinding horizontalBinding;
    /**
     * Width cap in pixels, fixed at construction from 568 dp and the display density. onMeasure
     * ignores it when it is below 1.
     */
    public final int maxWidth;
    /**
     * Callbacks waiting for the card to be hidden. hide runs them in insertion order and then
     * empties the list.
     */
    public final ArrayList<Function0<Unit>> pendingActions;
    /**
     * A SupervisorJob, so a failing child coroutine does not cancel the scope or its sibling
     * coroutines. Once cancelled on detach, it cannot be made active again.
     */
    public final CompletableJob scope = SupervisorKt.SupervisorJob(null);
    public final CoroutineContext scopeContext;
    public final VerticalSnackbarBinding verticalBinding;
    /**
     * Chooses which binding the private view getters read. The constructor sets it to true,
     * matching the layout it adds to the card.
     */
    public boolean vertical;
    public SnackbarData data;

    public RichSnackbarView(Context context) {
        this(context, null, 6, 0);
    }

    public RichSnackbarView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public RichSnackbarView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Work launched in this scope runs on the main dispatcher, and scope is cancelled on
        // detach.
        this.scopeContext = mainDispatcher.plus(this.scope);
        this.pendingActions = new ArrayList<>();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        // The listener receives this view as its target and as both the dismiss and the swipe
        // callback. It is installed on the card only after both bindings succeed.
        SwipeTouchListener swipeTouchListener = new SwipeTouchListener(this, this, this);
        // The layout is inflated with this card as parent, so it gets matching layout params, but
        // it is not attached; addView on the next line attaches it.
        View verticalView = LayoutInflater.from(context).inflate(R.layout.view_snackbar_rich_vertical, this, false);
        addView(verticalView);
        // id always holds the view id reported when a required child view is missing
        int id = R.id.barrier;
        // Children are looked up one at a time. The first one missing sets id to its own id and
        // falls through to the throw below. If the vertical layout lacks a subtitle, for example,
        // the message ends with the subtitle's resource name.
        if ((Barrier) ViewBindings.findChildViewById(verticalView, id) != null) {
            id = R.id.image;
            ImageView verticalImage = (ImageView) ViewBindings.findChildViewById(verticalView, id);
            if (verticalImage != null) {
                int negativeButtonId = R.id.negativeButton;
                MaterialButton verticalNegativeButton = (MaterialButton) ViewBindings.findChildViewById(verticalView, negativeButtonId);
                if (verticalNegativeButton != null) {
                    int positiveButtonId = R.id.positiveButton;
                    MaterialButton verticalPositiveButton = (MaterialButton) ViewBindings.findChildViewById(verticalView, positiveButtonId);
                    if (verticalPositiveButton != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // ConstraintLayout. The same root serves as both the binding root and its
                        // rootLayout.
                        ConstraintLayout verticalRoot = (ConstraintLayout) verticalView;
                        int spaceId = R.id.space;
                        if ((Space) ViewBindings.findChildViewById(verticalView, spaceId) != null) {
                            int subtitleId = R.id.subtitle;
                            TextView verticalSubtitle = (TextView) ViewBindings.findChildViewById(verticalView, subtitleId);
                            if (verticalSubtitle != null) {
                                int titleId = R.id.title;
                                TextView verticalTitle = (TextView) ViewBindings.findChildViewById(verticalView, titleId);
                                if (verticalTitle != null) {
                                    this.verticalBinding = new VerticalSnackbarBinding(verticalRoot, verticalImage, verticalNegativeButton, verticalPositiveButton, verticalRoot, verticalSubtitle, verticalTitle);
                                    // Inflated without a parent and not added to this card here,
                                    // so its views are not on screen inside the card.
                                    View horizontalView = LayoutInflater.from(context)
                                            .inflate(R.layout.view_snackbar_rich_horizontal, null, false);
                                    // id still equals R.id.image here, so this is the image
                                    // lookup. The horizontal layout reuses the vertical layout's
                                    // ids and is not checked for a barrier.
                                    ImageView horizontalImage = (ImageView) ViewBindings.findChildViewById(horizontalView, id);
                                    if (horizontalImage != null) {
                                        MaterialButton horizontalNegativeButton = (MaterialButton) ViewBindings.findChildViewById(horizontalView, negativeButtonId);
                                        if (horizontalNegativeButton != null) {
                                            id = positiveButtonId;
                                            MaterialButton horizontalPositiveButton = (MaterialButton) ViewBindings.findChildViewById(horizontalView, id);
                                            if (horizontalPositiveButton != null) {
                                                ConstraintLayout horizontalRoot = (ConstraintLayout) horizontalView;
                                                id = spaceId;
                                                if ((Space) ViewBindings.findChildViewById(horizontalView, id) != null) {
                                                    TextView horizontalSubtitle = (TextView) ViewBindings.findChildViewById(horizontalView, subtitleId);
                                                    if (horizontalSubtitle != null) {
                                                        id = titleId;
                                                        TextView horizontalTitle = (TextView) ViewBindings.findChildViewById(horizontalView, id);
                                                        if (horizontalTitle != null) {
                                                            this.horizontalBinding = new HorizontalSnackbarBinding(horizontalRoot, horizontalImage, horizontalNegativeButton, horizontalPositiveButton, horizontalRoot, horizontalSubtitle, horizontalTitle);
                                                            this.vertical = true;
                                                            // Pixel values depend on density. At density 2.0,
                                                            // 568 dp gives 1136 px and each 16 dp margin gives
                                                            // 32 px.
                                                            this.maxWidth = dpToPxInt(568);
                                                            setRadius(dpToPx(8));
                                                            setCardElevation(dpToPx(4));
                                                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                            // height, so the card spans its container minus the
                                                            // side margins until onMeasure caps the width.
                                                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 81);
                                                            layoutParams.leftMargin = dpToPxInt(16);
                                                            layoutParams.rightMargin = dpToPxInt(16);
                                                            layoutParams.bottomMargin = dpToPxInt(16);
                                                            setLayoutParams(layoutParams);
                                                            setOnTouchListener(swipeTouchListener);
                                                            // The card starts hidden, so isDisplayed returns
                                                            // false until the card is both made visible and
                                                            // attached.
                                                            setVisibility(View.GONE);
                                                            return;
                                                        }
                                                    } else {
                                                        id = subtitleId;
                                                    }
                                                }
                                            }
                                        } else {
                                            id = negativeButtonId;
                                        }
                                    }
                                    // Reached only when a horizontal lookup fails. id names the
                                    // missing view, and the exception aborts construction.
                                    String resourceName = horizontalView.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                id = titleId;
                            } else {
                                id = subtitleId;
                            }
                        } else {
                            id = spaceId;
                        }
                    } else {
                        id = positiveButtonId;
                    }
                } else {
                    id = negativeButtonId;
                }
            }
        }
        String resourceName = verticalView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bit 2 of defaultsMask discards the attribute set. The one-argument constructor passes 6,
     * with the bit set, so the set is dropped; the two-argument constructor passes 4, with the bit
     * clear, so the set is kept. defStyleAttr always becomes 0.
     */
    public RichSnackbarView(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Like the five getters after it, returns the child from the vertical binding when vertical is
     * true and from the horizontal binding otherwise. The Kotlin check throws NullPointerException
     * if that child field is null.
     */
    private final ImageView getImage() {
        ImageView imageView;
        if (this.vertical) {
            imageView = this.verticalBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "verticalBinding.image");
        } else {
            imageView = this.horizontalBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "horizontalBinding.image");
        }
        return imageView;
    }

    private final MaterialButton getNegativeButton() {
        MaterialButton materialButton;
        if (this.vertical) {
            materialButton = this.verticalBinding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "verticalBinding.negativeButton");
        } else {
            materialButton = this.horizontalBinding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "horizontalBinding.negativeButton");
        }
        return materialButton;
    }

    private final MaterialButton getPositiveButton() {
        MaterialButton materialButton;
        if (this.vertical) {
            materialButton = this.verticalBinding.positiveButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "verticalBinding.positiveButton");
        } else {
            materialButton = this.horizontalBinding.positiveButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "horizontalBinding.positiveButton");
        }
        return materialButton;
    }

    private final ConstraintLayout getRootLayout() {
        ConstraintLayout constraintLayout;
        if (this.vertical) {
            constraintLayout = this.verticalBinding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "verticalBinding.rootLayout");
        } else {
            constraintLayout = this.horizontalBinding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "horizontalBinding.rootLayout");
        }
        return constraintLayout;
    }

    private final TextView getSubtitle() {
        TextView textView;
        if (this.vertical) {
            textView = this.verticalBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "verticalBinding.subtitle");
        } else {
            textView = this.horizontalBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "horizontalBinding.subtitle");
        }
        return textView;
    }

    private final TextView getTitle() {
        TextView textView;
        if (this.vertical) {
            textView = this.verticalBinding.title;
            Intrinsics.checkNotNullExpressionValue(textView, "verticalBinding.title");
        } else {
            textView = this.horizontalBinding.title;
            Intrinsics.checkNotNullExpressionValue(textView, "horizontalBinding.title");
        }
        return textView;
    }

    @Override // com.caltarex.component.snackbar.SwipeTouchListener.DismissCallback
    public final void onDismiss() {
        Function0<Unit> function0 = this.dismissAction;
        if (function0 != null) {
            function0.invoke();
        }
        this.dismissAction = null;
        hide();
    }

    @Override // com.caltarex.component.snackbar.SwipeTouchListener.SwipeCallback
    public final void onSwipeStart() {
    }

    @Override // com.caltarex.component.snackbar.SwipeTouchListener.SwipeCallback
    public final void onSwipeEnd() {
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    public final SnackbarData getData() {
        return this.data;
    }

    /** Whether the card is on screen. */
    public final boolean isDisplayed() {
        // 0 is View.VISIBLE, so a visible card that is not attached to a window still counts as
        // not displayed.
        return getVisibility() == 0 && isAttachedToWindow();
    }

    /** Hides the card; the animation flag is not used. */
    public final void dismiss(boolean animate) {
        hide();
    }

    /** Called once the container removed the card: its queued actions are dropped. */
    public final void onRemoved() {
        this.pendingActions.clear();
        this.dismissAction = null;
    }

    /**
     * Rounds to the nearest pixel. At density 2.625, 16 dp is exactly 42 px, and 5 dp gives
     * 13.125, which rounds to 13.
     */
    private int dpToPxInt(int dp) {
        return Math.round(dpToPx(dp));
    }

    private float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Visibility becomes GONE before the queued actions run, so each action sees a hidden card. An
     * action must not add to pendingActions while it runs, because the ArrayList iterator would
     * throw ConcurrentModificationException. The list is cleared only after the loop, so if an
     * action throws, it and the actions after it stay queued.
     */
    public final void hide() {
        setVisibility(View.GONE);
        ArrayList<Function0<Unit>> list = this.pendingActions;
        for (Function0<Unit> action : list) {
            action.invoke();
        }
        list.clear();
        this.dismissAction = null;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels every coroutine launched through this scope. The job stays cancelled, so
        // coroutines launched later from the same view object are cancelled at once.
        this.scope.cancel(null);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is capped; the mode of the parent's spec is kept. With maxWidth 1136 and
        // an offered 1440 px, the card is measured at 1136. An offered 1000 px is left unchanged.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = this.maxWidth;
        if (1 <= maxWidth && maxWidth < size) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setData(SnackbarData data) {
        // Throws NullPointerException for null. The card's child views are not updated here.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
