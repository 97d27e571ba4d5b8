/*
 * One Paint built with flags 3; every reader of defaultPaint gets the same object.
 */
package app.core;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint defaultPaint = new Paint(3);
}
