/*
 * Shape that resets a path at (0, height × width) and adds a 90-degree arc starting at 180
 * degrees.
 */
package app.core;

public final class RoundCornerShape extends CoreHelpers {

    public RoundCornerShape() {
    }

    public RoundCornerShape(int i) {
    }

    @Override
    public final void setCoordinates(PathBuilder path, float width, float height) {
        float xm = 0.0f;
        float ym = height * width;
        path.reset(xm, ym, 180.0f, 90.0f);
        // The arc's far corner is 2 × width × height on both axes. For example, width 3 and height
        // 2 give a square from 0 to 12.
        float f = 2.0f * width;
        float f2 = f * height;
        path.addArc(xm, xm, f2, f2, 180.0f, 90.0f);
    }
}
