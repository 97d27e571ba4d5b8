/*
 * Binds the web page screen: a FrameLayout root, the container frame inside it and the circular
 * progress indicator. It fails with the missing view's resource name when either child is absent.
 */
package com.caltarex.modal.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.modal.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the in-app web page layout fragment_modal_window.
 */
public final class FragmentModalWindowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final CircularProgressIndicator progress;

    private FragmentModalWindowBinding(FrameLayout rootView, FrameLayout container, CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentModalWindowBinding bind(View rootView) {
        // This keeps the id of the latest lookup, so the throw names the view not found; a missing
        // container is reported before progress is even looked up.
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            // The root cast needs a FrameLayout and throws ClassCastException for any other view.
            return new FragmentModalWindowBinding((FrameLayout) rootView, container, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
