package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A reference to the adapter's moveItems(from, to); arity, owner, name and signature are those of
 * the referenced method.
 */
public final class MoveItemsReference implements Function2<Object, Object, Object> {
    public final Object receiver;

    public MoveItemsReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int mask) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object from, Object to) {
        ((RecyclerTouchBase) receiver).moveItems((Integer) from, (Integer) to);
        return kotlin.Unit.INSTANCE;
    }
}
