/*
 * A ConstraintLayout that inflates the VPN feature dialog layout into itself, with 16 dp padding
 * on every side. It fills in one VpnFeature's name, description and icon from that feature's
 * resource ids. Callers supply the OK button's action through setOnOkButtonClickListener.
 */
package com.caltarex.component.vpnfeature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltarex.component.vpnfeature.databinding.DialogVpnFeatureBinding
import unnamed.VpnFeature
import unnamed.appContext
import unnamed.dp
import unnamed.setOnSingleClickListener

class VpnFeatureDialogView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    val binding: DialogVpnFeatureBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_vpn_feature, this)

        // The bind must come after the inflate above, because it looks up the child views that the
        // inflate has just attached to this layout.
        binding = DialogVpnFeatureBinding.bind(this)

        setPadding(16.dp, 16.dp, 16.dp, 16.dp)
    }

    fun setOnOkButtonClickListener(onOkClicked: () -> Unit) {
        binding.okButton.setOnSingleClickListener {
            onOkClicked.invoke()
        }
    }

    fun setVpnFeature(vpnFeature: VpnFeature) {
        // Feature name is shown on a single line.
        binding.featureName.text = appContext().getString(vpnFeature.nameRes)
            .replace('\n', ' ', true)
        // Both strings are resolved through appContext() rather than through this view's own
        // context.
        binding.featureDescription.text = appContext().getString(vpnFeature.descriptionRes)
        binding.featureImageView.setImageResource(vpnFeature.iconRes)
    }
}
