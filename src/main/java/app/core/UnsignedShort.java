/*
 * Wraps a short and treats its 16 bits as an unsigned number from 0 to 65535. toString and
 * compareTo mask with 0xFFFF, while equals and hashCode use the raw short, which gives the same
 * results because each bit pattern maps to exactly one unsigned value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {

    public final short value;

    /**
     * (short)-1 has all 16 bits set, which reads as 65535.
     */
    public static final short MAX_VALUE = (short)-1;

    public static final short MIN_VALUE = (short)0;

    public static final int SIZE_BITS = 16;

    public static final int SIZE_BYTES = 2;

    public UnsignedShort(short s) {
        value = s;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isUnsignedShort = obj instanceof UnsignedShort;
        boolean equal = false;
        if (isUnsignedShort) {
            UnsignedShort unsignedShort = (UnsignedShort) obj;
            if (value == unsignedShort.value) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(value);
    }

    @Override
    public final String toString() {
        // Masking widens without sign extension: a value of -1 prints as 65535, not -1.
        int i = 0xFFFF & value;
        return String.valueOf(i);
    }

    // Compares both values as unsigned 16-bit numbers.
    @Override
    public final int compareTo(Object o) {
        short own = value;
        short other = ((UnsignedShort) o).value;
        // Example: -1 against 1 compares 65535 with 1 and returns a positive number, where a
        // signed compare would return a negative one. A non-UnsignedShort argument throws
        // ClassCastException.
        return Intrinsics.compare(own & 0xFFFF, other & 0xFFFF);
    }
}
