/*
 * Inflates fragment_select_vpn_server and turns the view tree into this binding, which exposes the
 * root LinearLayout and its RecyclerView. Both inflate overloads end in bind, and bind leaves the
 * view lookup and construction to the external binding function.
 */
package com.caltarex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.VpnServerBindingFunction;

import com.caltarex.vpn.R;

/**
 * View binding of the layout fragment_select_vpn_server (root LinearLayout). bind looks the views
 * up through VpnServerBindingFunction.
 */
public final class FragmentSelectVpnServerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentSelectVpnServerBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectVpnServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectVpnServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_select_vpn_server, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectVpnServerBinding bind(View rootView) {
        // The cast assumes the function returns this binding type; any other result throws
        // ClassCastException.
        return (FragmentSelectVpnServerBinding) VpnServerBindingFunction.INSTANCE.invoke(rootView);
    }
}
