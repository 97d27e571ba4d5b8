package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The paywall's view binding as the view-destroyed callback sees it: the advantages list under
 * its layout id recyclerView. FragmentBuySubscriptionBinding is the full binding.
 */
public abstract class BuySubscriptionBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    protected BuySubscriptionBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
