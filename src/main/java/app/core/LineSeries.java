/*
 * A shape element whose type is "line", holding end and control points that all stay null until
 * assigned.
 */
package app.core;

public final class LineSeries extends ShapeElement {
	public Point leftPoint = null;
	public Point rightPoint = null;
	public Point controlPoint1 = null;
	public Point controlPoint2 = null;

	@Override
	public final String getType() {
		return "line";
	}
}
