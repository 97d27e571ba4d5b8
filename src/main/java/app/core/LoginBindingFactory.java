/*
 * Turns the root view of an inflated login layout into its binding object. A single Kotlin
 * function-reference instance, FACTORY, points at FragmentProfileLoginBinding.bind, and callers
 * pass it as a one-argument function. invoke looks up eleven children in a fixed order, running
 * each lookup only after the one before it succeeds. It binds the two included layouts into their
 * own bindings and builds the binding with the root cast to ScrollView. The first lookup that
 * returns null ends the chain, and the error names that view.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the login layout into a FragmentProfileLoginBinding by looking up each
 * required child by id; a missing view is reported by its resource name.
 */
public final class LoginBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance; the arity, owner, name and signature only describe the referenced bind
     * function, and invoke does the work.
     */
    public static final LoginBindingFactory FACTORY = new LoginBindingFactory(1, FragmentProfileLoginBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentProfileLoginBinding;", 0);

    public LoginBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Takes an Object because the class implements the raw Function1; the cast to View throws for
     * any other type.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null argument throws here, before any lookup.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the last id tried, so after a failed lookup it names the missing view.
        int id = R.id.clearPasswordButton;
        MaterialButton clearPasswordButton = ViewBinderUtils.findChildViewById(id, view);
        if (clearPasswordButton != null) {
            id = R.id.forgotPasswordButton;
            TextView forgotPasswordButton = ViewBinderUtils.findChildViewById(id, view);
            if (forgotPasswordButton != null) {
                id = R.id.inputEmail;
                TextInputEditText inputEmail = ViewBinderUtils.findChildViewById(id, view);
                if (inputEmail != null) {
                    id = R.id.inputPassword;
                    TextInputEditText inputPassword = ViewBinderUtils.findChildViewById(id, view);
                    if (inputPassword != null) {
                        id = R.id.loginWithEmailButton;
                        ProgressButton loginWithEmailButton = ViewBinderUtils.findChildViewById(id, view);
                        if (loginWithEmailButton != null) {
                            id = R.id.loginWithFacebookButton;
                            MaterialButton loginWithFacebookButton = ViewBinderUtils.findChildViewById(id, view);
                            if (loginWithFacebookButton != null) {
                                id = R.id.loginWithGoogleButton;
                                MaterialButton loginWithGoogleButton = ViewBinderUtils.findChildViewById(id, view);
                                if (loginWithGoogleButton != null) {
                                    id = R.id.placeholderLayout;
                                    View placeholderLayout = ViewBinderUtils.findChildViewById(id, view);
                                    if (placeholderLayout != null) {
                                        // The placeholder is an included layout, so it is bound
                                        // into its own binding instead of being kept as a plain
                                        // View.
                                        PlaceholderLayoutBinding placeholderBinding = PlaceholderLayoutBinding.bind(placeholderLayout);
                                        id = R.id.signUpButton;
                                        TextView signUpButton = ViewBinderUtils.findChildViewById(id, view);
                                        if (signUpButton != null) {
                                            id = R.id.tokenExpiredBanner;
                                            View tokenExpiredBanner = ViewBinderUtils.findChildViewById(id, view);
                                            if (tokenExpiredBanner != null) {
                                                // The banner gets its own binding in the same way;
                                                // the separator after it stays a plain View.
                                                ViewTokenExpiredBannerBinding bannerBinding = ViewTokenExpiredBannerBinding.bind(tokenExpiredBanner);
                                                id = R.id.tokenExpiredBannerSeparator;
                                                View separator = ViewBinderUtils.findChildViewById(id, view);
                                                if (separator != null) {
                                                    // Reached only when all eleven lookups succeed; a
                                                    // root that is not a ScrollView throws
                                                    // ClassCastException here.
                                                    return new FragmentProfileLoginBinding((ScrollView) view, clearPasswordButton, forgotPasswordButton, inputEmail, inputPassword, loginWithEmailButton, loginWithFacebookButton, loginWithGoogleButton, placeholderBinding, signUpButton, bannerBinding, separator);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if inputEmail is absent, the two lookups before it succeed, id still holds
        // R.id.inputEmail, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
