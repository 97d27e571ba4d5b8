/*
 * Wraps FragmentProfileCreatePasswordBinding's bind as a Kotlin function reference, so FACTORY can
 * be passed wherever a View-to-binding Function1 is expected. invoke looks up the four required
 * children in order: clear-password button, password field, its input layout, then sign-up button.
 * It builds the binding only when all four are found.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the create-password layout into a FragmentProfileCreatePasswordBinding;
 * a missing view is reported by its resource name.
 */
public final class ProfileBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the referenced function (arity 1, owner class, name and JVM
     * signature); the shared instance keeps no other state.
     */
    public static final ProfileBindingFactory FACTORY = new ProfileBindingFactory(1, FragmentProfileCreatePasswordBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentProfileCreatePasswordBinding;", 0);

    public ProfileBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Rejects a null view before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        int id = R.id.clearPasswordButton;
        MaterialButton clearPasswordButton = ViewBinderUtils.findChildViewById(id, view);
        if (clearPasswordButton != null) {
            id = R.id.inputPassword;
            TextInputEditText inputPassword = ViewBinderUtils.findChildViewById(id, view);
            if (inputPassword != null) {
                id = R.id.inputLayoutPassword;
                TextInputLayout inputLayoutPassword = ViewBinderUtils.findChildViewById(id, view);
                if (inputLayoutPassword != null) {
                    id = R.id.signUpButton;
                    ProgressButton signUpButton = ViewBinderUtils.findChildViewById(id, view);
                    if (signUpButton != null) {
                        // The cast assumes the layout root is a ScrollView.
                        return new FragmentProfileCreatePasswordBinding((ScrollView) view, clearPasswordButton, inputPassword, inputLayoutPassword, signUpButton);
                    }
                }
            }
        }
        // Reached after the first lookup that returns null; id still names that view, because each
        // later ID is assigned only once the previous view was found.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
