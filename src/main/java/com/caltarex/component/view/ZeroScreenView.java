/*
 * Presents an empty-state screen with an image, title, description and an optional button, set up
 * from XML attributes or setters. The constructor inflates the content as a ConstraintLayout child
 * and binds its four views. It also captures two ConstraintSets: one from the inflated layout and
 * one from a landscape layout resource. onConfigurationChanged, which also runs on attach, picks
 * the set by orientation and centers or start-aligns the text. The button's chosen visibility is
 * kept in buttonVisibility and re-applied after text changes and constraint swaps.
 */
package com.caltarex.component.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;

import com.caltarex.component.R;
import com.google.android.material.button.MaterialButton;

import app.core.ContextUtils2;
import app.core.CoreHelpers;
import app.core.TransitionHelper;
import app.core.ViewBinderUtils;
import app.core.ZeroScreenViewBinding;

@SuppressLint({"ClickableViewAccessibility"})
public class ZeroScreenView extends FrameLayout implements View.OnTouchListener {
    public final ZeroScreenViewBinding binding;
    // Starts as GONE (8) and changes only through setButtonVisibility, so the button stays hidden
    // even after its text is set until that method is called.
    public int buttonVisibility;
    public final ConstraintSet landscapeConstraints;
    public final ConstraintSet portraitConstraints;
    public boolean shouldInterceptTouchEvents;

    public ZeroScreenView(Context context) {
        this(context, null);
    }

    public ZeroScreenView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ConstraintSet portrait = new ConstraintSet();
        this.portraitConstraints = portrait;
        ConstraintSet landscape = new ConstraintSet();
        this.landscapeConstraints = landscape;
        // attachToRoot is false and the view is added explicitly, so root is the inflated
        // ConstraintLayout itself and every lookup runs inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.view_zero_screen, this, false);
        addView(root);
        int missingId = R.id.zeroScreenButton;
        MaterialButton zeroScreenButton = (MaterialButton) ViewBinderUtils.findChildViewById(missingId, root);
        if (zeroScreenButton != null) {
            missingId = R.id.zeroScreenDescription;
            TextView zeroScreenDescription = (TextView) ViewBinderUtils.findChildViewById(missingId, root);
            if (zeroScreenDescription != null) {
                missingId = R.id.zeroScreenImage;
                ImageView zeroScreenImage = (ImageView) ViewBinderUtils.findChildViewById(missingId, root);
                if (zeroScreenImage != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout, since
                    // both the binding and the constraint sets work on it.
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    missingId = R.id.zeroScreenTitle;
                    TextView zeroScreenTitle = (TextView) ViewBinderUtils.findChildViewById(missingId, root);
                    if (zeroScreenTitle != null) {
                        this.binding = new ZeroScreenViewBinding(zeroScreenButton, zeroScreenDescription, zeroScreenImage, rootLayout, zeroScreenTitle);
                        this.buttonVisibility = 8;
                        if (attributeSet != null) {
                            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ZeroScreenView);
                            // Each resource attribute uses -1 for absent, and only the ones
                            // present call their matching setter below.
                            int imageRes = attributes.getResourceId(R.styleable.ZeroScreenView_zeroScreenImage, -1);
                            int titleRes = attributes.getResourceId(R.styleable.ZeroScreenView_zeroScreenTitle, -1);
                            int descriptionRes = attributes.getResourceId(R.styleable.ZeroScreenView_zeroScreenDescription, -1);
                            int buttonTextRes = attributes.getResourceId(R.styleable.ZeroScreenView_zeroScreenButtonText, -1);
                            int titleTextAppearance = attributes.getResourceId(R.styleable.ZeroScreenView_zeroScreenTitleTextAppearance, -1);
                            this.shouldInterceptTouchEvents = attributes.getBoolean(R.styleable.ZeroScreenView_zeroScreenShouldInterceptTouchEvents, false);
                            // All values are copied into locals before recycle, because the
                            // TypedArray must not be read afterwards.
                            attributes.recycle();
                            if (imageRes != -1) {
                                setImage(imageRes);
                            }
                            if (titleRes != -1) {
                                String title = context.getString(titleRes);
                                setTitle(title);
                            }
                            if (descriptionRes != -1) {
                                String description = context.getString(descriptionRes);
                                setDescription(description);
                            }
                            if (buttonTextRes != -1) {
                                String buttonText = context.getString(buttonTextRes);
                                setButtonText(buttonText);
                            }
                            if (titleTextAppearance != -1) {
                                setTitleTextAppearance(titleTextAppearance);
                            }
                            this.binding.zeroScreenButton.setVisibility(this.buttonVisibility);
                        }
                        // In the layout editor preview, isInEditMode is true, so no touch listener
                        // is set and both ConstraintSets stay empty.
                        if (!isInEditMode()) {
                            setOnTouchListener(this);
                            // The portrait set is cloned from the live layout before any landscape
                            // set has been applied, so it holds the inflated layout's constraints.
                            portrait.clone(this.binding.rootLayout);
                            landscape.clone(getContext(), R.layout.view_zero_screen_land);
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean getShouldInterceptTouchEvents() {
        return this.shouldInterceptTouchEvents;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Applying the current app configuration on attach gives the first display the right
        // orientation, even though no configuration change has happened yet.
        onConfigurationChanged(ContextUtils2.getAppConfiguration(context));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and gravity 1 is
        // Gravity.CENTER_HORIZONTAL, so text is centered in portrait and start-aligned in
        // landscape.
        boolean landscape = newConfig.orientation == 2;
        this.binding.zeroScreenTitle.setGravity(landscape ? Gravity.START : 1);
        this.binding.zeroScreenDescription.setGravity(landscape ? Gravity.START : 1);
        ChangeBounds changeBounds = new ChangeBounds();
        // A 1 ms ChangeBounds started on the root sends the constraint swap through the transition
        // system, which finishes almost at once.
        changeBounds.setDuration(1L);
        TransitionHelper.beginTransition(this.binding.rootLayout, changeBounds);
        (landscape ? this.landscapeConstraints : this.portraitConstraints).applyTo(this.binding.rootLayout);
        // ConstraintSet.applyTo also applies the visibility stored for each view, so the button's
        // chosen visibility is restored afterwards.
        this.binding.zeroScreenButton.setVisibility(this.buttonVisibility);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch that reaches this view, so it stops here instead of
        // falling through to views behind. Returning false lets normal handling continue.
        return this.shouldInterceptTouchEvents;
    }

    public final void setButtonClickListener(View.OnClickListener onClickListener) {
        MaterialButton materialButton = this.binding.zeroScreenButton;
        CoreHelpers.setNamedOnClickListener(materialButton, onClickListener);
    }

    public final void setButtonText(String buttonText) {
        this.binding.zeroScreenButton.setText(buttonText);
        // Re-applying buttonVisibility means that setting text never reveals a button whose stored
        // visibility is GONE.
        this.binding.zeroScreenButton.setVisibility(this.buttonVisibility);
    }

    public final void setButtonVisibility(int visibility) {
        this.buttonVisibility = visibility;
        this.binding.zeroScreenButton.setVisibility(visibility);
    }

    public final void setDescription(String description) {
        this.binding.zeroScreenDescription.setText(description);
        TextView textView = this.binding.zeroScreenDescription;
        // An empty description hides the view with GONE (8), and a non-empty one shows it (0). A
        // null string throws NullPointerException at length().
        textView.setVisibility(description.length() > 0 ? 0 : 8);
    }

    public final void setImage(int imageRes) {
        this.binding.zeroScreenImage.setImageResource(imageRes);
    }

    public final void setImageVisibility(int visibility) {
        this.binding.zeroScreenImage.setVisibility(visibility);
    }

    public final void setShouldInterceptTouchEvents(boolean shouldIntercept) {
        this.shouldInterceptTouchEvents = shouldIntercept;
    }

    public final void setTitle(String title) {
        this.binding.zeroScreenTitle.setText(title);
    }

    public final void setTitleTextAppearance(int textAppearance) {
        this.binding.zeroScreenTitle.setTextAppearance(textAppearance);
    }

    public final void setTitleVisibility(int visibility) {
        this.binding.zeroScreenTitle.setVisibility(visibility);
    }
}
