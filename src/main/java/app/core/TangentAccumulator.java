/*
 * Adds up unit directions from a fixed origin to build a tangent direction. When an added
 * direction exactly cancels the current sum, it turns the sum into a perpendicular and sets cusp.
 */
package app.core;

public final class TangentAccumulator {

  public final float originX;
  public final float originY;

  public float unitX = 0.0f;
  public float unitY = 0.0f;
  public boolean cusp = false;

  public TangentAccumulator(float x1, float y1, float x2, float y2) {
    super();
    this.originX = x1;
    this.originY = y1;
    // x2 and y2 are taken as a direction vector, not as a point relative to the origin; a zero
    // vector leaves the sum at 0,0.
    double length = Math.sqrt((double) ((y2 * y2) + (x2 * x2)));
    if (length != 0.0) {
      this.unitX = (float) ((double) x2 / length);
      this.unitY = (float) ((double) y2 / length);
    }
  }

  public final void gather(float x2, float y2) {
    float dx = x2 - this.originX;
    float dy = y2 - this.originY;
    double length = Math.sqrt((double) ((dy * dy) + (dx * dx)));
    if (length != 0.0) {
      // Normalized only when non-zero; a point equal to the origin contributes 0,0.
      dx = (float) ((double) dx / length);
      dy = (float) ((double) dy / length);
    }
    // Exact float equality. Example: sum 1,0 and a point three units to the left of the origin
    // gives -1,0, which sets cusp and makes the sum -0.0,-1, the added direction rotated by 90
    // degrees.
    if (((dx == -this.unitX) && (dy == -this.unitY))) {
      this.cusp = true;
      this.unitX = -dy;
      this.unitY = dx;
    } else {
      this.unitX += dx;
      this.unitY += dy;
    }
  }

  /**
   * Merges another accumulator's sum using the same opposite-direction test as gather.
   */
  public final void capture(TangentAccumulator new_accumulator) {
    if ((new_accumulator.unitX == -this.unitX) && (new_accumulator.unitY == -this.unitY)) {
      this.cusp = true;
      this.unitX = -new_accumulator.unitY;
      this.unitY = new_accumulator.unitX;
    } else {
      this.unitX += new_accumulator.unitX;
      this.unitY += new_accumulator.unitY;
    }
  }

  @Override
  public final String toString() {
    return "(" + originX + "," + originY + " " + unitX + "," + unitY + ")";
  }
}
