/*
 * Builds a bordered card that shows an icon, a title, a state text, an info icon and a title-end
 * icon, and recolours them from a three-way state. The constructor inflates the layout into the
 * card and collects the five children into a binding. It then applies the card's shape and stroke,
 * and when XML attributes are given it reads the title, description, icon and initial state from
 * them. setState changes the stored state together with the theme colours of the icon, texts and
 * stroke and the enabled flag. Clicks and long clicks on the card add haptic feedback, while the
 * info icon takes its own listener.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.ActiveState;
import app.core.ClickDelegate;
import app.core.DisabledState;
import app.core.DimensionUtils;
import app.core.NormalState;
import app.core.ShapeAppearanceFactory;
import app.core.Strings;
import app.core.SwitchIconedBinding;
import app.core.SwitchIconedData;
import app.core.SwitchIconedState;
import app.core.ThemeStateBase;
import app.core.ViewClickUtils;
import app.core.ViewEffects;
import app.core.ViewFinder;

public final class SwitchIconedView extends MaterialCardView {
    public static final int DEFAULT_STATE_INDEX = 0;
    /**
     * Holds the five child views found in the constructor, so each lookup happens once.
     */
    public final SwitchIconedBinding binding;
    /**
     * Current state; it matches the children's colours only when it is changed through setState.
     */
    public SwitchIconedState state;

    public SwitchIconedView(Context context) {
        // Mask 6 has bit 2 set, so no XML attributes are read and the card keeps NormalState.
        this(context, (AttributeSet) null, 6, 0);
    }

    public SwitchIconedView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept, and the bridge always
        // supplies materialCardViewStyle as the default style.
        this(context, attributeSet, 4, 0);
    }

    // Default-argument bridge: bit 2 of the mask replaces the attribute set with null.
    public SwitchIconedView(Context context, AttributeSet attributeSet, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, R.attr.materialCardViewStyle);
    }

    public SwitchIconedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the layout with this card as parent, so the children are attached here and can
        // be found below.
        LayoutInflater.from(context).inflate(com.caltarex.component.R.layout.view_switch_iconed, this);
        int switchIconId = com.caltarex.component.R.id.switchIcon;
        // Each required child is looked up by ID, and a missing one fails at once with a
        // NullPointerException naming that ID's resource.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findView(switchIconId, this);
        if (shapeableImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(switchIconId)));
        }
        int switchInfoIconId = com.caltarex.component.R.id.switchInfoIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(switchInfoIconId, this);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(switchInfoIconId)));
        }
        int switchStateTextId = com.caltarex.component.R.id.switchStateText;
        TextView textView = (TextView) ViewFinder.findView(switchStateTextId, this);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(switchStateTextId)));
        }
        int switchTitleId = com.caltarex.component.R.id.switchTitle;
        TextView textView2 = (TextView) ViewFinder.findView(switchTitleId, this);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(switchTitleId)));
        }
        int switchTitleEndIconId = com.caltarex.component.R.id.switchTitleEndIcon;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(switchTitleEndIconId, this);
        if (appCompatImageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(switchTitleEndIconId)));
        }
        this.binding = new SwitchIconedBinding(shapeableImageView, appCompatImageView, textView, textView2, appCompatImageView2);
        // Assigned directly rather than through setState, so without an attribute set no state
        // colours reach the children until setState is called.
        this.state = new NormalState();
        DimensionUtils.initialize(this);
        // The corner shape comes from the theme's shapeAppearanceL attribute, resolved to a style
        // resource and built into a shape model.
        setShapeAppearanceModel(ShapeAppearanceFactory.create(context, ThemeStateBase.resolveThemeValue(context, com.caltarex.component.R.attr.shapeAppearanceL).data, 0).build());
        setElevation(0.0f);
        setStrokeWidth(DimensionUtils.dp(1));
        // Colour 0 is fully transparent, so the 1dp stroke is what outlines the card, and its
        // colour comes from setState.
        setCardBackgroundColor(0);
        if (attributeSet != null) {
            // Reads attributes with the same defStyleAttr the card was built with. The title and
            // description are null when unset, and the icon defaults to resource 0.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.caltarex.component.R.styleable.SwitchIconedView, defStyleAttr, 0);
            String title = obtainStyledAttributes.getString(com.caltarex.component.R.styleable.SwitchIconedView_switchIconedText);
            String description = obtainStyledAttributes.getString(com.caltarex.component.R.styleable.SwitchIconedView_switchIconedDescription);
            // A missing state attribute gives 0, which means NormalState, and any value outside 0
            // to 2 throws below.
            int stateOrdinal = obtainStyledAttributes.getInt(com.caltarex.component.R.styleable.SwitchIconedView_switchIconedState, 0);
            int resourceId = obtainStyledAttributes.getResourceId(com.caltarex.component.R.styleable.SwitchIconedView_switchIconedIcon, 0);
            // 0 = normal, 1 = active, 2 = disabled
            SwitchIconedState initialState;
            if (stateOrdinal == 0) {
                initialState = new NormalState();
            } else if (stateOrdinal == 1) {
                initialState = new ActiveState();
            } else if (stateOrdinal == 2) {
                initialState = new DisabledState();
            } else {
                throw new IllegalArgumentException(Strings.concat(stateOrdinal, "Unknown ordinal: "));
            }
            // Goes through setState so the colours and enabled flag match the chosen state.
            setState(initialState);
            textView2.setText(title);
            textView.setText(description);
            shapeableImageView.setImageResource(resourceId);
            obtainStyledAttributes.recycle();
        }
    }

    public final SwitchIconedState getState() {
        return this.state;
    }

    @Override
    public final boolean performClick() {
        // Haptic feedback fires first, then the standard click handling runs and its result is
        // returned.
        ViewEffects.performHaptic(this);
        return super.performClick();
    }

    @Override
    public final boolean performLongClick() {
        ViewEffects.performHaptic(this);
        return super.performLongClick();
    }

    public final void setData(SwitchIconedData switchIconedData) {
        throw null;
    }

    public final void setOnInfoIconClickListener(View.OnClickListener onClickListener) {
        // Only the info icon gets this listener, wrapped in a ClickDelegate, so clicks on the rest
        // of the card are unaffected.
        ViewClickUtils.setOnClickListener(this.binding.infoIcon, new ClickDelegate(onClickListener, 18));
    }

    /**
     * Stores the state, then resolves each colour attribute the state supplies against the current
     * theme: background and tint for the icon, text colours for the title and state text, and the
     * card's stroke colour.
     */
    public final void setState(SwitchIconedState switchIconedState) {
        this.state = switchIconedState;
        SwitchIconedBinding switchIconedBinding = this.binding;
        ShapeableImageView shapeableImageView = switchIconedBinding.icon;
        Context context = getContext();
        shapeableImageView.setBackgroundColor(ThemeStateBase.getThemeColor(context, switchIconedState.getBackgroundColorAttr()));
        Context context2 = getContext();
        switchIconedBinding.icon.setImageTintList(ThemeStateBase.getThemeColorStateList(context2, switchIconedState.getIconTintAttr()));
        TextView textView = switchIconedBinding.title;
        Context context3 = getContext();
        textView.setTextColor(ThemeStateBase.getThemeColor(context3, switchIconedState.getTitleColorAttr()));
        TextView textView2 = switchIconedBinding.stateText;
        Context context4 = getContext();
        textView2.setTextColor(ThemeStateBase.getThemeColor(context4, switchIconedState.getStateTextColorAttr()));
        // Only DisabledState disables the card; NormalState and ActiveState both leave it enabled.
        setEnabled(!(switchIconedState instanceof DisabledState));
        Context context5 = getContext();
        setStrokeColor(ThemeStateBase.getThemeColor(context5, switchIconedState.getStrokeColorAttr()));
    }
}
