/*
 * Compares value and otherValue against leftBound and topBound through four three-bit groups of
 * gravityFlags, and fails on the first enabled group that does not allow the comparison.
 */
package app.core;

public final class GravityFlags {
    public int gravityFlags;
    public int leftBound;
    public int topBound;
    public int value;
    public int otherValue;

    public final boolean matchesGravity() {
        int gf = gravityFlags;
        // In each group, bit 1 means greater, 2 equal and 4 less, and an all-zero group is
        // skipped. With flags 3 and value equal to leftBound, bit 2 passes; a value below
        // leftBound needs bit 4, so it fails.
        if ((gf & 7) != 0) {
            int matchFlag = value > leftBound ? 1 : (value == leftBound ? 2 : 4);
            if ((gf & matchFlag) == 0) {
                return false;
            }
        }
        if ((gf & 112) != 0) {
            int matchFlag = value > topBound ? 1 : (value == topBound ? 2 : 4);
            if ((gf & (matchFlag << 4)) == 0) {
                return false;
            }
        }
        if ((gf & 1792) != 0) {
            int matchFlag = otherValue > leftBound ? 1 : (otherValue == leftBound ? 2 : 4);
            if ((gf & (matchFlag << 8)) == 0) {
                return false;
            }
        }
        if ((gf & 28672) != 0) {
            int matchFlag = otherValue > topBound ? 1 : (otherValue == topBound ? 2 : 4);
            if ((gf & (matchFlag << 12)) == 0) {
                return false;
            }
        }
        return true;
    }
}
