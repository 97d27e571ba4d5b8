/*
 * Binds the placeholder layout: it finds placeholderView under the given root and wraps the root
 * as a FrameLayout. When the view is absent, bind throws and names the missing id.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.caltarex.profile.auth.R;

/**
 * View binding of the login screen's placeholder (included as placeholderLayout).
 */
public final class PlaceholderLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PrimaryActionButton placeholderView;

    public PlaceholderLayoutBinding(FrameLayout rootView, PrimaryActionButton placeholderView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PlaceholderLayoutBinding bind(View view) {
        // The search starts from the included layout's root, not from the whole screen.
        PrimaryActionButton placeholderView = ViewBinderUtils.findChildViewById(R.id.placeholderView, view);
        if (placeholderView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.placeholderView));
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new PlaceholderLayoutBinding((FrameLayout) view, placeholderView);
    }
}
