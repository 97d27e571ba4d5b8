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

import unnamed.BindingUtils;
import unnamed.CoroutineContext;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.HorizontalSnackbarBinding;
import unnamed.Intrinsics;
import unnamed.LazyUtils;
import unnamed.SnackbarData;
import unnamed.SwipeTouchListener;
import unnamed.Unit;
import unnamed.VerticalSnackbarBinding;
import unnamed.a7;
import unnamed.dh0;
import unnamed.dq0;
import unnamed.lv;

/**
 * A card that builds both a vertical and a horizontal layout. `vertical` decides which binding the
 * getters return, and only the vertical view is added as a child. Swiping it away calls onDismiss.
 */
public final class RichSnackbarView extends MaterialCardView implements SwipeTouchListener.DismissCallback, SwipeTouchListener.SwipeCallback, CoroutineScope {
    public static final int STABILITY = 0;
    public Function0<Unit> dismissAction;
    public final HorizontalSnackbarBinding horizontalBinding;
    public final int maxWidth;
    public final ArrayList<Function0<Unit>> pendingActions;
    public final dh0 scope = a7.d();
    public final CoroutineContext scopeContext;
    public final VerticalSnackbarBinding verticalBinding;
    public boolean vertical;

    public RichSnackbarView(Context context) {
        this(context, null, 6, 0);
    }

    public RichSnackbarView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public RichSnackbarView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        dq0 mainDispatcher = lv.b;
        // Work launched in this scope runs on lv.b, and scope is the object passed to a7.i on
        // detach.
        this.scopeContext = CoroutineContext.DefaultImpls.plus(mainDispatcher, this.scope);
        this.pendingActions = new ArrayList<>();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        // This view is passed as every callback the listener takes.
        SwipeTouchListener swipeTouchListener = new SwipeTouchListener(this, this, this);
        // The parent supplies layout params, but attachToRoot is false, so the view is added
        // explicitly below.
        View verticalView = LayoutInflater.from(context).inflate(R.layout.view_snackbar_rich_vertical, this, false);
        addView(verticalView);
        // id always holds the view id reported when a required child view is missing
        int id = R.id.barrier;
        // Children are checked in a fixed order, and the first missing one ends the chain. The
        // barrier and space are only checked for presence and are not kept.
        if ((Barrier) BindingUtils.findChildViewById(id, verticalView) != null) {
            id = R.id.image;
            ImageView verticalImage = (ImageView) BindingUtils.findChildViewById(id, verticalView);
            if (verticalImage != null) {
                int negativeButtonId = R.id.negativeButton;
                MaterialButton verticalNegativeButton = (MaterialButton) BindingUtils.findChildViewById(negativeButtonId, verticalView);
                if (verticalNegativeButton != null) {
                    int positiveButtonId = R.id.positiveButton;
                    MaterialButton verticalPositiveButton = (MaterialButton) BindingUtils.findChildViewById(positiveButtonId, verticalView);
                    if (verticalPositiveButton != null) {
                        // This is an unchecked cast, so a layout with a different root type throws
                        // ClassCastException rather than the missing-view error.
                        ConstraintLayout verticalRoot = (ConstraintLayout) verticalView;
                        int spaceId = R.id.space;
                        if ((Space) BindingUtils.findChildViewById(spaceId, verticalView) != null) {
                            int subtitleId = R.id.subtitle;
                            TextView verticalSubtitle = (TextView) BindingUtils.findChildViewById(subtitleId, verticalView);
                            if (verticalSubtitle != null) {
                                int titleId = R.id.title;
                                TextView verticalTitle = (TextView) BindingUtils.findChildViewById(titleId, verticalView);
                                if (verticalTitle != null) {
                                    // The root is passed twice: once as the binding root and once
                                    // as rootLayout.
                                    this.verticalBinding = new VerticalSnackbarBinding(verticalRoot, verticalImage, verticalNegativeButton, verticalPositiveButton, verticalRoot, verticalSubtitle, verticalTitle);
                                    // Inflated with no parent and never attached here. It only
                                    // serves the horizontal binding.
                                    View horizontalView = LayoutInflater.from(context)
                                            .inflate(R.layout.view_snackbar_rich_horizontal, null, false);
                                    // Here id still equals R.id.image, so the horizontal lookup
                                    // reuses it.
                                    ImageView horizontalImage = (ImageView) BindingUtils.findChildViewById(id, horizontalView);
                                    if (horizontalImage != null) {
                                        MaterialButton horizontalNegativeButton = (MaterialButton) BindingUtils.findChildViewById(negativeButtonId, horizontalView);
                                        if (horizontalNegativeButton != null) {
                                            id = positiveButtonId;
                                            MaterialButton horizontalPositiveButton = (MaterialButton) BindingUtils.findChildViewById(id, horizontalView);
                                            if (horizontalPositiveButton != null) {
                                                ConstraintLayout horizontalRoot = (ConstraintLayout) horizontalView;
                                                id = spaceId;
                                                if ((Space) BindingUtils.findChildViewById(id, horizontalView) != null) {
                                                    TextView horizontalSubtitle = (TextView) BindingUtils.findChildViewById(subtitleId, horizontalView);
                                                    if (horizontalSubtitle != null) {
                                                        id = titleId;
                                                        TextView horizontalTitle = (TextView) BindingUtils.findChildViewById(id, horizontalView);
                                                        if (horizontalTitle != null) {
                                                            this.horizontalBinding = new HorizontalSnackbarBinding(horizontalRoot, horizontalImage, horizontalNegativeButton, horizontalPositiveButton, horizontalRoot, horizontalSubtitle, horizontalTitle);
                                                            // Matches the only layout added as a child, so the
                                                            // getters return views that are actually shown.
                                                            this.vertical = true;
                                                            // This width cap is enforced in onMeasure.
                                                            this.maxWidth = LazyUtils.dpToPxInt(568);
                                                            setRadius(LazyUtils.dpToPx(8));
                                                            setCardElevation(LazyUtils.dpToPx(4));
                                                            // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, so the
                                                            // card sits at the bottom centre with 16dp side and
                                                            // bottom margins.
                                                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 81);
                                                            layoutParams.leftMargin = LazyUtils.dpToPxInt(16);
                                                            layoutParams.rightMargin = LazyUtils.dpToPxInt(16);
                                                            layoutParams.bottomMargin = LazyUtils.dpToPxInt(16);
                                                            setLayoutParams(layoutParams);
                                                            setOnTouchListener(swipeTouchListener);
                                                            // 8 is GONE, so the card stays hidden until it is
                                                            // made visible.
                                                            setVisibility(8);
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
                                    // Each horizontal id was assigned before its lookup or in an
                                    // else branch, so this names the first missing horizontal
                                    // child.
                                    String resourceName = horizontalView.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                // Reached when the vertical title is missing. Every else in the
                                // chain records the id that failed.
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
        // The message names the resource of the first missing vertical child.
        String resourceName = verticalView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RichSnackbarView(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Both bindings are set by the constructor. Each getter picks one by `vertical`, so flipping
     * that field switches all of them together.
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

    @Override // unnamed.SwipeTouchListener.DismissCallback
    public final void onDismiss() {
        // The action runs at most once: it is cleared here, and hide clears it too.
        Function0<Unit> function0 = this.dismissAction;
        if (function0 != null) {
            function0.invoke();
        }
        this.dismissAction = null;
        hide();
    }

    @Override // unnamed.SwipeTouchListener.SwipeCallback
    public final void onSwipeStart() {
    }

    @Override // unnamed.SwipeTouchListener.SwipeCallback
    public final void onSwipeEnd() {
    }

    @Override // unnamed.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    public final SnackbarData getData() {
        return null;
    }

    /**
     * Hides the card, then runs the queued actions in insertion order and clears them.
     */
    public final void hide() {
        setVisibility(8);
        ArrayList<Function0<Unit>> list = this.pendingActions;
        // Actions must not add to pendingActions while running, or ArrayList iteration throws
        // ConcurrentModificationException.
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
        a7.i(this.scope);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = this.maxWidth;
        // A cap of 0 or less disables clamping. Example: at density 2 the cap is 1136px, so an
        // offered 1440px is cut to 1136 with the original mode kept. An offered 1000px passes
        // through unchanged.
        if (1 <= maxWidth && maxWidth < size) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setData(SnackbarData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        throw null;
    }
}
