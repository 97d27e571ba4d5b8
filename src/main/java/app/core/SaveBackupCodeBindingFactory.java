package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentSaveBackupCodeBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class SaveBackupCodeBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final SaveBackupCodeBindingFactory INSTANCE = new SaveBackupCodeBindingFactory();

    private SaveBackupCodeBindingFactory() {
        super(1, FragmentSaveBackupCodeBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentSaveBackupCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentSaveBackupCodeBinding.bind((View) view);
    }
}
