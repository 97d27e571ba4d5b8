/*
 * A Kotlin function object of arity 1 that does the work of PasswordRecoveryBinding.bind. invoke
 * looks up the email field, its layout and the button in that order and stops at the first one it
 * cannot find. A binding around the root is built only when all three are found.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the password-recovery layout into a PasswordRecoveryBinding; a missing
 * view is reported by its resource name.
 */
public final class PasswordRecoveryBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared reference describing bind(View) on PasswordRecoveryBinding; the arity of 1
     * matches its single View argument.
     */
    public static final PasswordRecoveryBindingFactory INSTANCE = new PasswordRecoveryBindingFactory(1, PasswordRecoveryBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/PasswordRecoveryBinding;", 0);

    public PasswordRecoveryBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set again before each lookup, so on failure it names the view that was not found.
        // For example, if inputEmail is present and inputLayoutEmail is absent, the message names
        // inputLayoutEmail.
        int id = R.id.inputEmail;
        TextInputEditText inputEmail = ViewBinderUtils.findChildViewById(id, view);
        if (inputEmail != null) {
            id = R.id.inputLayoutEmail;
            TextInputLayout inputLayoutEmail = ViewBinderUtils.findChildViewById(id, view);
            if (inputLayoutEmail != null) {
                id = R.id.recoverButton;
                ProgressButton recoverButton = ViewBinderUtils.findChildViewById(id, view);
                if (recoverButton != null) {
                    // The root is cast to ScrollView, so a layout with any other root type throws
                    // ClassCastException here.
                    return new PasswordRecoveryBinding((ScrollView) view, inputEmail, inputLayoutEmail, recoverButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
