package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.caltarex.vpn.R;

/**
 * View binding of layout list_item_premium_advantage (written like generated code): one advantage
 * row, a text view; the paywall inflates it to measure an advantage title in the row's style.
 */
public final class BannerBinding implements ViewBinding {
    public final AppCompatTextView root;

    private BannerBinding(AppCompatTextView root) {
        this.root = root;
    }

    /** Inflated with the parent's layout params but not attached. */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_premium_advantage, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new BannerBinding((AppCompatTextView) view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }
}
