package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentEnterBackupCodeBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class FragmentEnterBackupCodeBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final FragmentEnterBackupCodeBindingFactory INSTANCE = new FragmentEnterBackupCodeBindingFactory();

    private FragmentEnterBackupCodeBindingFactory() {
        super(1, FragmentEnterBackupCodeBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentEnterBackupCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentEnterBackupCodeBinding.bind((View) view);
    }
}
