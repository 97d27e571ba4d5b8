package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CollectionSerializer extends AbstractCollectionSerializer {
    public final DescriptorBase descriptor;
    public final int variant;

    public CollectionSerializer(KSerializer kSerializer, int i) {
        super(kSerializer);
        this.variant = i;
        switch (i) {
            case 1:
                SerialDescriptor setElementDescriptor = kSerializer.getDescriptor();
                KotlinIntrinsics.checkNotNullParameter(setElementDescriptor, "elementDesc");
                this.descriptor = new CollectionDescriptor(setElementDescriptor, 2);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter(kSerializer, "element");
                SerialDescriptor listElementDescriptor = kSerializer.getDescriptor();
                KotlinIntrinsics.checkNotNullParameter(listElementDescriptor, "elementDesc");
                this.descriptor = new CollectionDescriptor(listElementDescriptor, 1);
                break;
        }
    }

    @Override
    public final int builderSize(Object obj) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                KotlinIntrinsics.checkNotNullParameter(arrayList, "<this>");
                return arrayList.size();
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                KotlinIntrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                return linkedHashSet.size();
        }
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Collection collection = (Collection) obj;
        KotlinIntrinsics.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Collection collection = (Collection) obj;
        KotlinIntrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }

    @Override
    public final Object createBuilder() {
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
                return (CollectionDescriptor) this.descriptor;
            default:
                return (CollectionDescriptor) this.descriptor;
        }
    }

    @Override
    public final void insertItem(int i, Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                KotlinIntrinsics.checkNotNullParameter(arrayList, "<this>");
                arrayList.add(i, obj2);
                break;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                KotlinIntrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                linkedHashSet.add(obj2);
                break;
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        switch (this.variant) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(null, "<this>");
                return new ArrayList(null);
            default:
                KotlinIntrinsics.checkNotNullParameter(null, "<this>");
                return new LinkedHashSet(null);
        }
    }

    @Override
    public final Object toCollection(Object obj) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                KotlinIntrinsics.checkNotNullParameter(arrayList, "<this>");
                return arrayList;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                KotlinIntrinsics.checkNotNullParameter(linkedHashSet, "<this>");
                return linkedHashSet;
        }
    }
}
