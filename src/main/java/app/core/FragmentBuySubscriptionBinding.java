/*
 * Binds the buy-subscription screen's views: the advantages list, buy and restore buttons,
 * scrolling content, decoration and rocket images, an error retry button and a footer. inflate
 * creates the layout unattached and hands it to bind. bind walks the ids one by one through nested
 * null checks and constructs the binding only when all eight are found. The root and the list are
 * also passed to the superclass constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.caltarex.component.button.TwoLinesButton;
import com.caltarex.component.view.FadingEdgeScrollView;
import com.caltarex.component.view.PremiumFooterView;
import com.caltarex.vpn.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_buy_subscription (written like generated code). */
public final class FragmentBuySubscriptionBinding extends BuySubscriptionBinding {
    /**
     * The root FrameLayout, stored here as well as passed to the superclass.
     */
    public final FrameLayout root;
    public final RecyclerView advantagesList;
    public final TwoLinesButton buySubscriptionButton;
    public final FadingEdgeScrollView contentContainer;
    public final ImageView decorationView;
    public final MaterialButton errorRetryButton;
    public final PremiumFooterView footerView;
    public final MaterialButton restorePremiumButton;
    public final ImageView rocketImageView;

    /**
     * Private, so instances come only from bind. It hands root and advantagesList to the
     * superclass before setting its own fields, as Java requires the super call first.
     */
    private FragmentBuySubscriptionBinding(FrameLayout root, RecyclerView advantagesList, TwoLinesButton buySubscriptionButton, FadingEdgeScrollView contentContainer, ImageView decorationView, MaterialButton errorRetryButton, PremiumFooterView footerView, MaterialButton restorePremiumButton, ImageView rocketImageView) {
        super(root, advantagesList);
        this.root = root;
        this.advantagesList = advantagesList;
        this.buySubscriptionButton = buySubscriptionButton;
        this.contentContainer = contentContainer;
        this.decorationView = decorationView;
        this.errorRetryButton = errorRetryButton;
        this.footerView = footerView;
        this.restorePremiumButton = restorePremiumButton;
        this.rocketImageView = rocketImageView;
    }

    /**
     * Inflates without attaching and adds the view by hand when asked, so parent must be non-null
     * if attachToParent is true. Binding happens after any add.
     */
    public static FragmentBuySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_buy_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentBuySubscriptionBinding bind(View view) {
        // id always holds the id of the last lookup tried, so when any check fails the exception
        // below names exactly that view.
        int id = R.id.advantagesList;
        RecyclerView advantagesList = ViewBindings.findChildViewById(view, id);
        if (advantagesList != null) {
            id = R.id.buySubscriptionButton;
            TwoLinesButton buySubscriptionButton = ViewBindings.findChildViewById(view, id);
            if (buySubscriptionButton != null) {
                id = R.id.contentContainer;
                FadingEdgeScrollView contentContainer = ViewBindings.findChildViewById(view, id);
                if (contentContainer != null) {
                    id = R.id.decorationView;
                    ImageView decorationView = ViewBindings.findChildViewById(view, id);
                    if (decorationView != null) {
                        id = R.id.errorRetryButton;
                        MaterialButton errorRetryButton = ViewBindings.findChildViewById(view, id);
                        if (errorRetryButton != null) {
                            id = R.id.footerView;
                            PremiumFooterView footerView = ViewBindings.findChildViewById(view, id);
                            if (footerView != null) {
                                id = R.id.restorePremiumButton;
                                MaterialButton restorePremiumButton = ViewBindings.findChildViewById(view, id);
                                if (restorePremiumButton != null) {
                                    id = R.id.rocketImageView;
                                    ImageView rocketImageView = ViewBindings.findChildViewById(view, id);
                                    if (rocketImageView != null) {
                                        // Reached only if all eight lookups found a view; the
                                        // FrameLayout cast throws ClassCastException for a root of
                                        // another type.
                                        return new FragmentBuySubscriptionBinding((FrameLayout) view, advantagesList, buySubscriptionButton, contentContainer, decorationView, errorRetryButton, footerView, restorePremiumButton, rocketImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. Example: if advantagesList through
        // decorationView exist but errorRetryButton is absent, id was last set to
        // R.id.errorRetryButton, so the message reads that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
