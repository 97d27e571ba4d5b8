/*
 * Keeps a set of IP ranges, bounded by byte arrays and held in a TreeSet. Ranges are merged on
 * insert so that no two stored ranges overlap or touch, and they are trimmed or split on removal.
 * A second constructor wraps another set instead of owning a TreeSet: kind 1 marks the owning form
 * and kind 0 the wrapper, which iterates through RangeIterator and uses the default toString. add
 * and subtract both rely on IpRange.compare, increment and decrement to test overlap and
 * adjacency.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class IpRangeSet implements Iterable {

    public final int kind;
    /**
     * Holds a TreeSet in the owning form, or the wrapped IpRangeSet when built from another set.
     */
    public final Iterable ranges;

    public IpRangeSet() {
        this.kind = 1;
        this.ranges = new TreeSet();
    }

    /**
     * Inserts a range and absorbs every stored range that overlaps or adjoins it. Each absorbed
     * range is removed and the new range grows to cover both. The scan then restarts from the
     * beginning, because the grown range may now reach ranges the scan has already passed.
     */
    public void add(IpRange ipRange) {
        TreeSet treeSet = (TreeSet) this.ranges;
        if (treeSet.contains(ipRange)) {
            return;
        }
        restart:
        while (true) {
            Iterator it = treeSet.iterator();
            while (it.hasNext()) {
                IpRange ipRange2 = (IpRange) it.next();
                merge:
                {
                    // True when the two ranges share no address; in that case only exact adjacency
                    // (one end plus one equals the other's start) allows a merge.
                    if (IpRange.compare(ipRange2.end, ipRange.start) < 0 || IpRange.compare(ipRange.end, ipRange2.start) < 0) {
                        // Disjoint ranges are merged only when they are adjacent.
                        if (IpRange.compare(ipRange2.end, ipRange.start) < 0) {
                            // Example: stored 0–9 and new 10–20. The stored end incremented is 10,
                            // which equals the new start, so the two merge into 0–20.
                            byte[] bArr = (byte[]) ipRange2.end.clone();
                            IpRange.increment(bArr);
                            if (IpRange.compare(bArr, ipRange.start) != 0) {
                                // Null means no merge with this stored range, so the scan moves on
                                // to the next one.
                                ipRange2 = null;
                                break merge;
                            }
                        } else {
                            byte[] bArr = (byte[]) ipRange2.start.clone();
                            IpRange.decrement(bArr);
                            if (IpRange.compare(bArr, ipRange.end) != 0) {
                                ipRange2 = null;
                                break merge;
                            }
                        }
                    } else {
                        // A stored range that already covers the new one becomes the result; it is
                        // removed and the scan restarts with it unchanged, so it is re-added at
                        // the end.
                        if (ipRange2.contains(ipRange)) {
                            break merge;
                        }
                        if (ipRange.contains(ipRange2)) {
                            ipRange2 = ipRange;
                            break merge;
                        }
                    }
                    // On partial overlap or adjacency, the union takes the smaller start and the
                    // larger end.
                    ipRange2 = new IpRange(IpRange.compare(ipRange2.start, ipRange.start) < 0 ? ipRange2.start : ipRange.start, IpRange.compare(ipRange2.end, ipRange.end) > 0 ? ipRange2.end : ipRange.end);
                }
                if (ipRange2 != null) {
                    it.remove();
                    ipRange = ipRange2;
                    continue restart;
                }
            }
            // Reached only after a full pass finds nothing left to merge.
            treeSet.add(ipRange);
            return;
        }
    }

    /**
     * Removes a range's addresses from every stored range. Untouched ranges stay, fully covered
     * ones are dropped, and partly covered ones are replaced by their remaining one or two pieces.
     * Those pieces are added after the loop so that the iteration is never disturbed.
     */
    public void subtract(IpRange ipRange) {
        ArrayList arrayList = new ArrayList();
        TreeSet treeSet = (TreeSet) this.ranges;
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            IpRange ipRange2 = (IpRange) it.next();
            ipRange2.getClass();
            ArrayList arrayList2 = new ArrayList();
            // The ranges are disjoint, so the stored range is kept as it is.
            if (IpRange.compare(ipRange2.end, ipRange.start) < 0 || IpRange.compare(ipRange.end, ipRange2.start) < 0) {
                arrayList2.add(ipRange2);
            } else if (!ipRange.contains(ipRange2)) {
                // Taken unless the removed range lies strictly inside, starting after and ending
                // before the stored range.
                if (IpRange.compare(ipRange2.start, ipRange.start) >= 0 || IpRange.compare(ipRange.end, ipRange2.end) >= 0) {
                    byte[] start;
                    // Example: stored 0–20 minus 15–30 keeps start 0. Because the stored end is
                    // not past 30, the end becomes 15 − 1 = 14, giving 0–14.
                    if (IpRange.compare(ipRange2.start, ipRange.start) < 0) {
                        start = ipRange2.start;
                    } else {
                        start = (byte[]) ipRange.end.clone();
                        IpRange.increment(start);
                    }
                    byte[] end;
                    if (IpRange.compare(ipRange2.end, ipRange.end) > 0) {
                        end = ipRange2.end;
                    } else {
                        end = (byte[]) ipRange.start.clone();
                        IpRange.decrement(end);
                    }
                    arrayList2.add(new IpRange(start, end));
                } else {
                    // The removed range lies inside, so split into the parts before and after it.
                    byte[] beforeEnd = (byte[]) ipRange.start.clone();
                    // Example: stored 0–20 minus 5–9 leaves 0–4 and 10–20.
                    IpRange.decrement(beforeEnd);
                    arrayList2.add(new IpRange(ipRange2.start, beforeEnd));
                    byte[] afterStart = (byte[]) ipRange.end.clone();
                    IpRange.increment(afterStart);
                    arrayList2.add(new IpRange(afterStart, ipRange2.end));
                }
            }
            // No pieces means the stored range was fully covered.
            if (arrayList2.size() == 0) {
                it.remove();
            } else if (!((IpRange) arrayList2.get(0)).equals(ipRange2)) {
                it.remove();
                arrayList.addAll(arrayList2);
            }
        }
        // Pieces are added only after iteration, because changing the TreeSet during the loop
        // would invalidate its iterator.
        treeSet.addAll(arrayList);
    }

    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            return ((TreeSet) this.ranges).iterator();
        }
        return new RangeIterator(this);
    }

    @Override
    public String toString() {
        // Only the owning form renders its ranges, separated by spaces; for example, two ranges
        // give their own toString texts joined by one space.
        if (this.kind != 1) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        for (IpRange ipRange : (TreeSet<IpRange>) this.ranges) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(ipRange.toString());
        }
        return sb.toString();
    }

    /**
     * Wrapping form: stores the given set itself as its ranges and marks kind 0.
     */
    public IpRangeSet(IpRangeSet ipRangeSet) {
        this.kind = 0;
        this.ranges = ipRangeSet;
    }
}
