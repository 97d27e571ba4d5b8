/*
 * View binding for a subscription card. bind looks up the required button under the given root and
 * wraps both, so the root view must be a LinearLayout.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.caltarex.component.R;

/**
 * View binding of the layout view_account_subscription_card (included as subscriptionCard).
 */
public final class SubscriptionCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PrimaryActionButton button;

    public SubscriptionCardBinding(LinearLayout rootView, PrimaryActionButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SubscriptionCardBinding bind(View view) {
        PrimaryActionButton button = ViewBinderUtils.findChildViewById(R.id.button, view);
        // A missing button fails at bind time with the resource name of its id, instead of leaving
        // a null field.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button));
        }
        return new SubscriptionCardBinding((LinearLayout) view, button);
    }
}
