/*
 * Helpers that read colors, drawables and dimensions from styled attribute arrays. They prefer the
 * resource-id route through ColorResources or ResourceDrawables and fall back to the array's own
 * getter. A further check tells whether the configured font scale is large.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public abstract class TypedArrayUtils {

    private static final float FONT_SCALE_1_3 = 1.3f;
    private static final float FONT_SCALE_2_0 = 2.0f;

    /**
     * When the attribute holds a resource id that ColorResources can resolve, that result wins. A
     * missing attribute, a zero id or a null lookup falls back to the array's getColorStateList.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = ColorResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same order as readColorStateList, except that the fallback goes through the helper rather
     * than the raw TypedArray it wraps.
     */
    public static ColorStateList readColorStateListCompat(Context context, TypedArrayHelper typedArrayHelper, int i) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) typedArrayHelper.wrapped;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = ColorResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArrayHelper.getColorStateList(i);
    }

    /**
     * Reads a pixel size through at most one level of theme indirection. When the value's type is
     * 2, its data is used as another attribute id and resolved against the context's theme, with
     * i2 as the default.
     */
    public static int readDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        boolean zValue = typedArray.getValue(i, typedValue);
        if (zValue && typedValue.type == 2) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, i2);
            // Recycles only the temporary array obtained here; the caller's array is left for the
            // caller to manage.
            typedArrayObtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        // Any other value type, or no value at all, is read directly with i2 as the default.
        return typedArray.getDimensionPixelSize(i, i2);
    }

    /**
     * Prefers a drawable loaded by resource id. It falls back to the array's getDrawable when the
     * attribute is absent, has a zero id or loads as null.
     */
    public static Drawable readDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (drawable = ResourceDrawables.getDrawable(context, resourceId)) == null) ? typedArray.getDrawable(i) : drawable;
    }

    /**
     * True at a font scale of 1.3 or above; for example, 1.3 counts and 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= FONT_SCALE_1_3;
    }
}
