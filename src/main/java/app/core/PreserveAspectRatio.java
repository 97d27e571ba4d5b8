/*
 * Immutable pairing of an alignment with a scale mode code, offering two shared constants, value
 * equality and a readable text form.
 */
package app.core;

public final class PreserveAspectRatio {
    public static final PreserveAspectRatio NONE;
    public static final PreserveAspectRatio X_MID_Y_MID;
    public final Align align;
    /**
     * Scale mode code: 1 prints as meet and 2 as slice; any other value, including the 0 used by
     * NONE, prints as null.
     */
    public final int scale;

    static {
        Align align = Align.none;
        NONE = new PreserveAspectRatio(align, 0);
        X_MID_Y_MID = new PreserveAspectRatio(Align.xMidYMid, 1);
    }

    public PreserveAspectRatio(Align align, int i) {
        this.align = align;
        this.scale = i;
    }

    public final boolean equals(Object obj) {
        // Equal only when obj is exactly this class, not a subclass, and both align and scale
        // match.
        if (this == obj) {
            return true;
        }
        if (obj != null && PreserveAspectRatio.class == obj.getClass()) {
            PreserveAspectRatio preserveAspectRatio = (PreserveAspectRatio) obj;
            if (this.align != preserveAspectRatio.align || this.scale != preserveAspectRatio.scale) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.align);
        sb.append(" ");
        int i = this.scale;
        // Example: X_MID_Y_MID prints its align, a space, then meet; NONE prints its align
        // followed by null.
        sb.append(i != 1 ? i != 2 ? "null" : "slice" : "meet");
        return sb.toString();
    }
}
