package app.core;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The view-model store owner of a fragment's view-model lazy, read from its owner producer.
 */
public final class ViewModelOwnerProducer implements Function0<Object> {
    public final Function0 ownerProducer;

    public final int kind;

    public ViewModelOwnerProducer(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 17:
            case 20:
            case 24:
            default:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }
}
