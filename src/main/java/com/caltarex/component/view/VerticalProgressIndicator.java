/*
 * Shows a vertical fill level together with an icon. setProgress turns a 0..1 fraction into top
 * padding on the background image, pushing its content down within the indicator height.
 * updateIcon shows the disabled icon at exactly 0 and the enabled icon for any other value. Both
 * icon resource ids come from XML attributes, with -1 meaning absent. An icon is sent to the
 * shared image loader only when the chosen id changes.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import coil.request.ImageRequest;

import com.caltarex.component.R;

import app.core.ImageLoaderHandle;
import app.core.ImageLoaderProvider;
import app.core.VerticalProgressIndicatorBinding;
import app.core.VerticalProgressListener;
import app.core.ViewBinderUtils;
import app.core.ViewUtils;

public final class VerticalProgressIndicator extends FrameLayout {
    public final VerticalProgressIndicatorBinding binding;
    /**
     * The last icon id sent to the loader. It is -1 until the first load, so the first configured
     * icon always loads.
     */
    public int currentIcon;
    public int disabledIcon;
    public int enabledIcon;
    public final int indicatorHeight;
    public float progress;

    public VerticalProgressIndicator(Context context) {
        this(context, (AttributeSet) null, 6, 0);
    }

    public VerticalProgressIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public VerticalProgressIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_vertical_progress_indicator, this);
        int missingId = R.id.indicatorBackground;
        AppCompatImageView indicatorBackground = (AppCompatImageView) ViewBinderUtils.findChildViewById(missingId, this);
        if (indicatorBackground != null) {
            missingId = R.id.indicatorIcon;
            AppCompatImageView indicatorIcon = (AppCompatImageView) ViewBinderUtils.findChildViewById(missingId, this);
            if (indicatorIcon != null) {
                this.binding = new VerticalProgressIndicatorBinding(indicatorBackground, indicatorIcon);
                this.indicatorHeight = ViewUtils.getDimenPixels(R.dimen.vertical_progress_indicator_height, this);
                // Starting at full progress makes the constructor's updateIcon pick the enabled
                // icon.
                this.progress = 1.0f;
                this.currentIcon = -1;
                this.enabledIcon = -1;
                this.disabledIcon = -1;
                if (attributeSet != null) {
                    TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.VerticalProgressIndicator);
                    this.enabledIcon = attributes.getResourceId(R.styleable.VerticalProgressIndicator_verticalProgressIndicatorEnabledIcon, -1);
                    this.disabledIcon = attributes.getResourceId(R.styleable.VerticalProgressIndicator_verticalProgressIndicatorDisabledIcon, -1);
                    attributes.recycle();
                }
                updateIcon();
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Bit 2 of defaultsMask means no attribute set was supplied.
    public VerticalProgressIndicator(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, -1);
    }

    private final void setImage(int iconRes) {
        Integer iconResource = Integer.valueOf(iconRes);
        AppCompatImageView appCompatImageView = this.binding.indicatorIcon;
        // The request is built with the icon view's context and the icon view as its target, then
        // enqueued on the loader for that context.
        ImageLoaderHandle imageLoader = ImageLoaderProvider.getImageLoader(appCompatImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(appCompatImageView.getContext());
        builder.c = iconResource;
        builder.b(appCompatImageView);
        imageLoader.enqueue(builder.a());
    }

    public final void updateIcon() {
        int icon = this.progress == 0.0f ? this.disabledIcon : this.enabledIcon;
        // -1 means that icon was not configured, so the view keeps whatever it already shows. An
        // unchanged id is skipped so the same image is not requested again.
        if (icon == -1 || this.currentIcon == icon) {
            return;
        }
        this.currentIcon = icon;
        setImage(icon);
    }

    public final VerticalProgressListener getListener() {
        return null;
    }

    public final void setListener(VerticalProgressListener verticalProgressListener) {
    }

    public final void setProgress(float value, boolean animated) {
        // This uses exact float equality. Repeating the same value does nothing, including no icon
        // update.
        if (this.progress == value) {
            return;
        }
        this.progress = value;
        // Example: with an indicator height of 40 px, value 0.25 gives (int)(40 × 0.75) = 30 px of
        // top padding. Value 0 pads the full height and value 1 pads none, and the cast truncates
        // toward zero.
        int topPadding = (int) (this.indicatorHeight * (1.0f - value));
        View view = this.binding.indicatorBackground;
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        this.binding.indicatorBackground.invalidate();
        updateIcon();
    }
}
