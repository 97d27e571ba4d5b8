/*
 * Turns an inflated profile-settings root view into its binding object, and exposes that step as
 * one shared Function1 value. invoke looks up the children in a fixed order and nests each lookup
 * inside the previous one's success. One id variable tracks the lookup in progress, so the first
 * null falls through to a single throw.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.component.banner.LargePromoBanner;
import com.caltarex.vpn.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the profile settings layout into a FragmentProfileSettingsBinding by
 * looking up each required child by id; a missing view is reported by its resource name.
 */
public final class ProfileBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance: arity 1 (one View argument), owned by FragmentProfileSettingsBinding, named
     * bind with its JVM signature.
     */
    public static final ProfileBindingFunction INSTANCE = new ProfileBindingFunction(1, FragmentProfileSettingsBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentProfileSettingsBinding;", 0);

    public ProfileBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is reassigned before each lookup so the throw names the view that was missing; for
        // example, if email is absent, id still holds R.id.email.
        int id = R.id.alohaBanner;
        LargePromoBanner alohaBanner = ViewBinderUtils.findChildViewById(id, view);
        if (alohaBanner != null) {
            id = R.id.email;
            TextView email = ViewBinderUtils.findChildViewById(id, view);
            if (email != null) {
                id = R.id.logOutButton;
                AppCompatTextView logOutButton = ViewBinderUtils.findChildViewById(id, view);
                if (logOutButton != null) {
                    id = R.id.resetPasswordButton;
                    AppCompatTextView resetPasswordButton = ViewBinderUtils.findChildViewById(id, view);
                    if (resetPasswordButton != null) {
                        id = R.id.subscriptionCard;
                        View subscriptionCard = ViewBinderUtils.findChildViewById(id, view);
                        if (subscriptionCard != null) {
                            // The card root is wrapped in its own SubscriptionCardBinding here, so
                            // the settings binding holds the nested binding rather than the raw
                            // view.
                            SubscriptionCardBinding cardBinding = SubscriptionCardBinding.bind(subscriptionCard);
                            id = R.id.subscriptionStatus;
                            TextView subscriptionStatus = ViewBinderUtils.findChildViewById(id, view);
                            if (subscriptionStatus != null) {
                                id = R.id.upgradeBanner;
                                LargePromoBanner upgradeBanner = ViewBinderUtils.findChildViewById(id, view);
                                if (upgradeBanner != null) {
                                    // The root is cast to ScrollView, so a layout with another
                                    // root type fails here with a ClassCastException.
                                    return new FragmentProfileSettingsBinding((ScrollView) view, alohaBanner, email, logOutButton, resetPasswordButton, cardBinding, subscriptionStatus, upgradeBanner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the tracked id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
