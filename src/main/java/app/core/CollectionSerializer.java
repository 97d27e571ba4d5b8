/*
 * kotlinx.serialization collection serializer for an element serializer. It builds an ArrayList
 * when variant is 0 and a LinkedHashSet when variant is 1. The base class drives decoding through
 * builder, checkCapacity, insert and toResult, and drives encoding through collectionSize and
 * collectionIterator. The descriptor chosen in the constructor must match the variant, because
 * getDescriptor casts it back to the class that variant expects.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.LinkedHashSetClassDesc;
import kotlinx.serialization.internal.ListLikeDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionSerializer extends kotlinx.serialization.internal.CollectionSerializer {
    public final ListLikeDescriptor descriptor;
    public final int variant;

    public CollectionSerializer(KSerializer kSerializer, int i) {
        super(kSerializer);
        this.variant = i;
        // Case 1 gives a set descriptor and other values give a list descriptor. The methods below
        // instead treat 0 as the list case and other values as the set case.
        switch (i) {
            case 1:
                SerialDescriptor setElementDescriptor = kSerializer.getDescriptor();
                Intrinsics.checkNotNullParameter(setElementDescriptor, "elementDesc");
                this.descriptor = new LinkedHashSetClassDesc(setElementDescriptor);
                break;
            default:
                Intrinsics.checkNotNullParameter(kSerializer, "element");
                SerialDescriptor listElementDescriptor = kSerializer.getDescriptor();
                Intrinsics.checkNotNullParameter(listElementDescriptor, "elementDesc");
                this.descriptor = new ArrayListClassDesc(listElementDescriptor);
                break;
        }
    }

    @Override
    public final int builderSize(Object obj) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                return arrayList.size();
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                return linkedHashSet.size();
        }
    }

    /**
     * Works for both variants because it only needs the Collection interface.
     */
    @Override
    public final Iterator collectionIterator(Object obj) {
        Collection collection = (Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Collection collection = (Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }

    @Override
    public final Object builder() {
        switch (this.variant) {
            case 0:
                return new ArrayList();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.variant) {
            case 0:
                return (ArrayListClassDesc) this.descriptor;
            default:
                return (LinkedHashSetClassDesc) this.descriptor;
        }
    }

    @Override
    public final void insert(Object obj, int i, Object obj2) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                arrayList.add(i, obj2);
                break;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                linkedHashSet.add(obj2);
                break;
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return new ArrayList((Collection) obj);
            default:
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return new LinkedHashSet((Collection) obj);
        }
    }

    @Override
    public final void checkCapacity(Object obj, int size) {
        // A set has no capacity to reserve.
        if (this.variant == 0) {
            ((ArrayList) obj).ensureCapacity(size);
        }
    }

    @Override
    public final Object toResult(Object obj) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                return arrayList;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                return linkedHashSet;
        }
    }
}
