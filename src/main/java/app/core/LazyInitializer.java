/*
 * Supplies the view-model store owner for a fragment's lazy by invoking the owner producer on each
 * call; the kind is stored but does not change the result.
 */
package app.core;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a fragment's lazy view-model store owner, read from its owner producer.
 */
public final class LazyInitializer implements Function0<Object> {
    public final Function0 ownerProducer;

    public final int kind;

    public LazyInitializer(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 12:
            case 14:
            case 18:
            case 21:
            default:
                // Every kind lands here; a producer result that is not a ViewModelStoreOwner fails
                // the cast.
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }
}
