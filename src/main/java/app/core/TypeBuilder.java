package app.core;

/**
 * Which sides of a view take the insets of one rule, as padding or as margin. Side bits: 1 left,
 * 2 top, 4 right, 8 bottom.
 */
public final class TypeBuilder {
    public int paddingSides;
    public int marginSides;

    private static int sides(boolean top, boolean horizontal, boolean bottom) {
        return (top ? 2 : 0) | (horizontal ? 5 : 0) | (bottom ? 8 : 0);
    }

    /**
     * Padding on the chosen sides. The mask is the caller's default-argument mask.
     */
    public static void applyOptions$default(TypeBuilder builder, boolean top, boolean horizontal, boolean bottom, int mask) {
        builder.paddingSides |= sides(top, horizontal, bottom);
    }

    /**
     * Margin on the chosen sides. The mask is the caller's default-argument mask.
     */
    public static void applyOptionsWithMask$default(TypeBuilder builder, boolean top, boolean horizontal, boolean bottom, int mask) {
        builder.marginSides |= sides(top, horizontal, bottom);
    }
}
