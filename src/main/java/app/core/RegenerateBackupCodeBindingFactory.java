package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentRegenerateBackupCodeBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class RegenerateBackupCodeBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final RegenerateBackupCodeBindingFactory INSTANCE = new RegenerateBackupCodeBindingFactory();

    private RegenerateBackupCodeBindingFactory() {
        super(1, FragmentRegenerateBackupCodeBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentRegenerateBackupCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentRegenerateBackupCodeBinding.bind((View) view);
    }
}
