/*
 * Computes a top offset from line metrics. Edge 0 gives the ascent plus top padding, edge 1 gives
 * the ascent plus bottom padding, and any other edge gives the ascent alone. For example, ascent
 * -10 with topPadding 2 and edge 0 gives -8.
 */
package app.core;

public final class TopOffsetCalculator extends OffsetCalculator {
   public final int edge;
   public final LineMetrics metrics;

   public TopOffsetCalculator(LineMetricsSource source, int edge) {
      super(source);
      this.edge = edge;
      this.metrics = source;
   }

   @Override
   public final float getTopOffset() {
      float offset;
      switch(this.edge) {
      case 0:
         offset = this.metrics.ascent;
         offset += this.metrics.topPadding;
         break;
      case 1:
         offset = this.metrics.ascent;
         offset += this.metrics.bottomPadding;
         break;
      default:
         offset = this.metrics.ascent;
      }

      return offset;
   }
}
