/*
 * Builds a dialog layout showing one VPN feature: the constructor inflates the layout into itself,
 * binds four child views and pads itself, and callers then fill those views from a VpnFeature and
 * attach an OK-button callback. Both setters read the binding that the constructor creates, so
 * construction must succeed first. A missing child view aborts construction with an exception that
 * names it.
 */
package com.caltarex.component.vpnfeature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import unnamed.BoundViews;
import unnamed.LocalizedContextHolder;
import unnamed.ResultUtils;
import unnamed.SharedUtils;
import unnamed.ViewExtensions;
import unnamed.VpnFeature;
import unnamed.jx1;
import unnamed.kp1;
import unnamed.q70;

public final class VpnFeatureDialogView extends ConstraintLayout {

    public final BoundViews binding;

    public VpnFeatureDialogView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why each lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.dialog_vpn_feature, this);
        // Bind the required child views; the first missing one is reported by its ID.
        int viewId = R.id.featureDescription;
        TextView featureDescription = (TextView) ResultUtils.findChildViewById(viewId, this);
        if (featureDescription != null) {
            viewId = R.id.featureImageView;
            ImageView featureImageView = (ImageView) ResultUtils.findChildViewById(viewId, this);
            if (featureImageView != null) {
                viewId = R.id.featureName;
                TextView featureName = (TextView) ResultUtils.findChildViewById(viewId, this);
                if (featureName != null) {
                    viewId = R.id.freeFeatureLabel;
                    // The free feature label is only checked for presence and is not kept in the
                    // binding, so the layout must still contain it.
                    if ((TextView) ResultUtils.findChildViewById(viewId, this) != null) {
                        viewId = R.id.okButton;
                        MaterialButton okButton = (MaterialButton) ResultUtils.findChildViewById(viewId, this);
                        if (okButton != null) {
                            binding = new BoundViews(featureDescription, featureImageView, featureName, okButton);
                            // Sixteen dp gives the same padding on all four sides; the pixel count
                            // depends on the screen density.
                            int padding = SharedUtils.dpToPx(16);
                            setPadding(padding, padding, padding, padding);
                            return;
                        }
                    }
                }
            }
        }
        // viewId still holds the ID of the lookup that failed, because each step reassigns it just
        // before searching.
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final BoundViews getBinding() {
        return this.binding;
    }

    public final void setOnOkButtonClickListener(q70<jx1> onOkClicked) {
        MaterialButton materialButton = getBinding().okButton;
        ViewExtensions.setOnClickListener(materialButton, new OnOkClickListener(onOkClicked));
    }

    public final void setVpnFeature(VpnFeature vpnFeature) {
        BoundViews boundViews = this.binding;
        TextView textView = boundViews.featureName;
        // Texts are resolved through LocalizedContextHolder's context rather than this view's own
        // context.
        String string = LocalizedContextHolder.getContext().getString(vpnFeature.nameRes);
        textView.setText(kp1.l0(string, '\n', ' ', true));
        TextView textView2 = boundViews.featureDescription;
        String string2 = LocalizedContextHolder.getContext().getString(vpnFeature.descriptionRes);
        textView2.setText(string2);
        boundViews.featureImageView.setImageResource(vpnFeature.iconRes);
    }
}
