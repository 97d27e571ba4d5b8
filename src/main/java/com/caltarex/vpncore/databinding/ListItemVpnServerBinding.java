/*
 * Inflates list_item_vpn_server and binds its image icon, select icon and title by id. bind looks
 * them up in turn and throws on the first one missing, so it never returns a binding with a null
 * view.
 */
package com.caltarex.vpncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.vpncore.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the layout list_item_vpn_server (root LinearLayout), one row of the server list.
 */
public final class ListItemVpnServerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView imageIcon;
    public final AppCompatImageView selectIcon;
    public final MaterialTextView title;

    public ListItemVpnServerBinding(LinearLayout rootView, AppCompatImageView imageIcon, AppCompatImageView selectIcon, MaterialTextView title) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.selectIcon = selectIcon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemVpnServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemVpnServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the row's own LinearLayout; the parent adds it only
        // when asked.
        View root = inflater.inflate(R.layout.list_item_vpn_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemVpnServerBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it still names the view that
        // was not found. For example, with selectIcon absent, id holds R.id.selectIcon when the
        // throw runs.
        int id = R.id.imageIcon;
        AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageIcon != null) {
            id = R.id.selectIcon;
            AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon != null) {
                id = R.id.title;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root is cast to LinearLayout; a different root type throws
                    // ClassCastException here.
                    return new ListItemVpnServerBinding((LinearLayout) rootView, imageIcon, selectIcon, title);
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
