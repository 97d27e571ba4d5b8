package app.core;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a fragment's lazy view-model store owner, read from its owner producer.
 */
public final class ProducerLambda implements Function0<Object> {
    public final Function0 ownerProducer;

    public final int kind;

    public ProducerLambda(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
            case 16:
            case 22:
            default:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }
}
