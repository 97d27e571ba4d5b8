/*
 * A function reference to SignUpBinding.bind. It checks the root view, looks up the four child
 * views in a fixed order, and builds the binding from them. It stops at the first view it cannot
 * find.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the sign-up layout into a SignUpBinding; a missing view is reported by
 * its resource name.
 */
public final class SignUpBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the owner, name and JVM signature describe this reference as SignUpBinding.bind
     * taking a View. One shared instance serves every bind.
     */
    public static final SignUpBindingFactory INSTANCE = new SignUpBindingFactory(1, SignUpBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/SignUpBinding;", 0);

    public SignUpBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Fails at once on a null view, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is updated before each lookup, so when a lookup fails it still holds that view's id.
        // For example, if continueButton and goToLoginButton are found but inputEmail is not, the
        // message names inputEmail.
        int id = R.id.continueButton;
        ProgressButton continueButton = ViewBinderUtils.findChildViewById(id, view);
        if (continueButton != null) {
            id = R.id.goToLoginButton;
            TextView goToLoginButton = ViewBinderUtils.findChildViewById(id, view);
            if (goToLoginButton != null) {
                id = R.id.inputEmail;
                TextInputEditText inputEmail = ViewBinderUtils.findChildViewById(id, view);
                if (inputEmail != null) {
                    id = R.id.inputLayoutEmail;
                    TextInputLayout inputLayoutEmail = ViewBinderUtils.findChildViewById(id, view);
                    if (inputLayoutEmail != null) {
                        // The root itself is cast here, so the layout's root must be a ScrollView.
                        return new SignUpBinding((ScrollView) view, continueButton, goToLoginButton, inputEmail, inputLayoutEmail);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The failing id is turned into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
