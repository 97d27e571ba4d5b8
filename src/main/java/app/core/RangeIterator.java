package app.core;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ranges of the set an IpRangeSet wraps, as address/prefix blocks (routes). */
public final class RangeIterator implements Iterator {

    private final Iterator ranges;
    private BigInteger next;
    private BigInteger last;
    private int length;

    public RangeIterator(IpRangeSet wrapper) {
        this.ranges = ((Iterable) wrapper.ranges).iterator();
    }

    @Override
    public boolean hasNext() {
        return (next != null && next.compareTo(last) <= 0) || ranges.hasNext();
    }

    @Override
    public Object next() {
        if (next == null || next.compareTo(last) > 0) {
            if (!ranges.hasNext()) {
                throw new NoSuchElementException();
            }
            IpRange range = (IpRange) ranges.next();
            next = new BigInteger(1, range.start);
            last = new BigInteger(1, range.end);
            length = range.start.length;
        }
        int bits = length * 8;
        int size = next.signum() == 0 ? bits : Math.min(next.getLowestSetBit(), bits);
        while (size > 0 && next.add(BigInteger.ONE.shiftLeft(size)).subtract(BigInteger.ONE).compareTo(last) > 0) {
            size--;
        }
        BigInteger blockEnd = next.add(BigInteger.ONE.shiftLeft(size)).subtract(BigInteger.ONE);
        IpRange block = new IpRange(bytes(next), bytes(blockEnd));
        next = blockEnd.add(BigInteger.ONE);
        return block;
    }

    private byte[] bytes(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[length];
        int copy = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - copy, out, length - copy, copy);
        return out;
    }

    @Override
    public String toString() {
        return "RangeIterator" + Arrays.toString(new Object[]{next, last});
    }
}
