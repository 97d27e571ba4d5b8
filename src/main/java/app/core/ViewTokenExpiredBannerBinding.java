/*
 * Binds the token-expired banner layout. bind finds the text view under the given view and pairs
 * it with that view, which must itself be the LinearLayout root.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.profile.auth.R;

/**
 * View binding of the layout view_token_expired_banner (included as tokenExpiredBanner).
 */
public final class ViewTokenExpiredBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tokenExpiredTextView;

    public ViewTokenExpiredBannerBinding(LinearLayout rootView, TextView tokenExpiredTextView) {
        this.rootView = rootView;
        this.tokenExpiredTextView = tokenExpiredTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewTokenExpiredBannerBinding bind(View view) {
        // If the text view is absent, the layout does not match this binding. bind then throws at
        // once, naming the id's resource, rather than returning a binding with a null field.
        TextView tokenExpiredTextView = ViewBinderUtils.findChildViewById(R.id.tokenExpiredTextView, view);
        if (tokenExpiredTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tokenExpiredTextView));
        }
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ViewTokenExpiredBannerBinding((LinearLayout) view, tokenExpiredTextView);
    }
}
