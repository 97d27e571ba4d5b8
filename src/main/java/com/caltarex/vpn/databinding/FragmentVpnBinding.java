/*
 * Inflates fragment_vpn and holds the views of the main VPN screen: the connect, disconnect,
 * change-server and settings buttons, the connection status label and dots, and the current IP and
 * server rows. Both inflate overloads funnel into bind, which hands lookup and construction to
 * VpnBindingFunction.BINDER.
 */
package com.caltarex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.VpnBindingFunction;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.vpn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the layout fragment_vpn (root ScrollView). bind looks the views up through
 * VpnBindingFunction.
 */
public final class FragmentVpnBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    private final ScrollView rootView;
    public final MaterialButton changeServerButton;
    /**
     * Unlike the other buttons, this is a ProgressButton from the component library, not a
     * MaterialButton.
     */
    public final ProgressButton connectButton;
    public final MaterialTextView connectingDots;
    public final ConstraintLayout connectionStatusContainer;
    public final MaterialTextView connectionStatusLabel;
    public final ConstraintLayout container;
    public final MaterialTextView currentIp;
    public final AppCompatImageView currentIpIcon;
    public final LinearLayoutCompat currentServerContainer;
    public final AppCompatImageView currentServerImageIcon;
    public final MaterialTextView currentServerTitle;
    public final MaterialButton disconnectButton;
    public final AppCompatImageView image;
    public final MaterialTextView ipLabel;
    public final MaterialButton settingsButton;

    /**
     * Parameters are positional, and several share a type: three MaterialButtons, five
     * MaterialTextViews and three AppCompatImageViews. A caller that swaps two of the same type
     * still compiles and silently binds the wrong view.
     */
    public FragmentVpnBinding(ScrollView rootView, MaterialButton changeServerButton, ProgressButton connectButton, MaterialTextView connectingDots, ConstraintLayout connectionStatusContainer, MaterialTextView connectionStatusLabel, ConstraintLayout container, MaterialTextView currentIp, AppCompatImageView currentIpIcon, LinearLayoutCompat currentServerContainer, AppCompatImageView currentServerImageIcon, MaterialTextView currentServerTitle, MaterialButton disconnectButton, AppCompatImageView image, MaterialTextView ipLabel, MaterialButton settingsButton) {
        this.rootView = rootView;
        this.changeServerButton = changeServerButton;
        this.connectButton = connectButton;
        this.connectingDots = connectingDots;
        this.connectionStatusContainer = connectionStatusContainer;
        this.connectionStatusLabel = connectionStatusLabel;
        this.container = container;
        this.currentIp = currentIp;
        this.currentIpIcon = currentIpIcon;
        this.currentServerContainer = currentServerContainer;
        this.currentServerImageIcon = currentServerImageIcon;
        this.currentServerTitle = currentServerTitle;
        this.disconnectButton = disconnectButton;
        this.image = image;
        this.ipLabel = ipLabel;
        this.settingsButton = settingsButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no parent to be resolved against, so
     * they are not applied until the view is added somewhere.
     */
    public static FragmentVpnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVpnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the ScrollView itself; it is added to
        // the parent below only when asked.
        View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVpnBinding bind(View rootView) {
        // The cast trusts BINDER to return a FragmentVpnBinding; any other result throws
        // ClassCastException.
        return (FragmentVpnBinding) VpnBindingFunction.BINDER.invoke(rootView);
    }
}
