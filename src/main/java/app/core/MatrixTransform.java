/*
 * Single-method callback that receives a Matrix to modify and returns nothing.
 */
package app.core;

import android.graphics.Matrix;

public interface MatrixTransform {
    void transform(Matrix matrix);
}
