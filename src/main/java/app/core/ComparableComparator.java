/*
 * Orders two values by their natural ordering: both are cast to Comparable, must be non-null, and
 * the first one's compareTo gives the result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComparableComparator extends BaseComparator {
    @Override
    public final int compareValues(Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        Intrinsics.checkNotNullParameter(comparable, "o1");
        Intrinsics.checkNotNullParameter(comparable2, "o2");
        return comparable.compareTo(comparable2);
    }
}
