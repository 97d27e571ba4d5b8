/*
 * Shape element named polyline whose vertices are kept in a float array.
 */
package app.core;

public class PolylineShape extends ShapeElement {

    public float[] points;

    @Override
    public String getShapeName() {
        return "polyline";
    }
}
