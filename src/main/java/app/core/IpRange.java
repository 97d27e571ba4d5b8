/*
 * Models an inclusive span of IPv4 or IPv6 addresses as raw byte arrays, ordered by start and then
 * by end. The prefix constructor masks a base address into its aligned block, and the byte-array
 * constructor detects whether a span happens to be such a block. compare, increment and decrement
 * treat addresses as unsigned big-endian numbers, so callers can step and compare boundaries.
 */
package app.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * A range of IP addresses from start to end (inclusive, network byte order). A range made from
 * an address and a prefix, or one that is exactly such a block, has fromAddress and prefix set.
 */
public final class IpRange implements Comparable<IpRange> {

    public final byte[] start;
    public final byte[] end;
    /**
     * The same array as start when the range is an aligned block, otherwise null.
     */
    public final byte[] fromAddress;
    public final Integer prefix;

    public IpRange(String address, int prefix) {
        byte[] bytes;
        try {
            bytes = InetAddress.getByName(address).getAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(address, e);
        }
        this.start = bytes.clone();
        this.end = bytes.clone();
        // Bits from prefix to the end are host bits. The mask selects bit number bit within its
        // byte, most significant bit first.
        for (int bit = prefix; bit < bytes.length * 8; bit++) {
            int mask = 0x80 >> (bit % 8);
            start[bit / 8] &= (byte) ~mask;
            end[bit / 8] |= (byte) mask;
        }
        this.fromAddress = start;
        this.prefix = prefix;
    }

    /**
     * The arrays are stored as given, not copied, so later changes by the caller alter this range.
     */
    public IpRange(byte[] start, byte[] end) {
        this.start = start;
        this.end = end;
        this.prefix = blockPrefix(start, end);
        this.fromAddress = this.prefix != null ? start : null;
    }

    /** The prefix when start..end is exactly one aligned block, otherwise null. */
    private static Integer blockPrefix(byte[] start, byte[] end) {
        int bits = start.length * 8;
        int prefix = 0;
        while (prefix < bits && bit(start, prefix) == bit(end, prefix)) {
            prefix++;
        }
        for (int i = prefix; i < bits; i++) {
            if (bit(start, i) != 0 || bit(end, i) != 1) {
                return null;
            }
        }
        return prefix;
    }

    private static int bit(byte[] bytes, int index) {
        // Bit index 0 is the most significant bit of byte 0.
        return (bytes[index / 8] >> (7 - index % 8)) & 1;
    }

    public boolean contains(IpRange other) {
        return compare(start, other.start) <= 0 && compare(end, other.end) >= 0;
    }

    /** Unsigned comparison of two addresses; a shorter address (IPv4) sorts first. */
    public static int compare(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return a.length < b.length ? -1 : 1;
        }
        for (int i = 0; i < a.length; i++) {
            // Masking with 0xff compares bytes as unsigned, so 200 sorts after 100 even though 200
            // is negative as a Java byte.
            int d = (a[i] & 0xff) - (b[i] & 0xff);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public static void increment(byte[] address) {
        for (int i = address.length - 1; i >= 0; i--) {
            if (++address[i] != 0) {
                return;
            }
        }
    }

    public static void decrement(byte[] address) {
        for (int i = address.length - 1; i >= 0; i--) {
            if (address[i]-- != 0) {
                return;
            }
        }
    }

    @Override
    public int compareTo(IpRange other) {
        // When two starts tie, the narrower range sorts first.
        int c = compare(start, other.start);
        return c != 0 ? c : compare(end, other.end);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpRange && Arrays.equals(start, ((IpRange) other).start) && Arrays.equals(end, ((IpRange) other).end);
    }

    @Override
    public int hashCode() {
        // Uses the same two arrays as equals, so equal ranges hash equally.
        return 31 * Arrays.hashCode(start) + Arrays.hashCode(end);
    }

    @Override
    public String toString() {
        try {
            String from = InetAddress.getByAddress(start).getHostAddress();
            return prefix != null ? from + "/" + prefix : from + "-" + InetAddress.getByAddress(end).getHostAddress();
        } catch (UnknownHostException e) {
            // Reached when an array's length is not 4 or 16.
            return super.toString();
        }
    }
}
