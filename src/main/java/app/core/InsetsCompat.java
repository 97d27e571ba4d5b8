/*
 * A base window-insets wrapper around one WindowInsetsState whose methods return neutral defaults:
 * no insets, no cutout, not consumed, not round. Its setters and callbacks do nothing. Gesture,
 * system and waterfall insets all defer to getMandatorySystemGestureInsets, so overriding that one
 * method in a subclass changes all four results. equals and hashCode compare consumed, round,
 * mandatory gesture insets, tappable insets and cutout, but never the wrapped state. A static
 * block builds CONSUMED once, at class load, from a builder chosen by SDK level.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsCompat {
   public static final WindowInsetsState CONSUMED;
   public final WindowInsetsState windowInsets;

   static {
      // SDK 30 and above, SDK 29, and anything older each get their own builder, which is used
      // only to derive CONSUMED.
      int sdkInt = Build.VERSION.SDK_INT;
      Object builder;
      if (sdkInt >= 30) {
         builder = new InsetsImpl30();
      } else if (sdkInt >= 29) {
         builder = new InsetsImpl29();
      } else {
         builder = new InsetsImpl20();
      }

      CONSUMED = ((Builder)builder).build().impl.getWindowInsets().impl.getStableInsets().impl.getSystemInsetsCompat();
   }

   public InsetsCompat(WindowInsetsState windowInsets) {
      this.windowInsets = windowInsets;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof InsetsCompat)) {
         return false;
      } else {
         other = (InsetsCompat)other;
         // Each getter compared here is virtual, so subclasses are compared by their overridden
         // values. Any InsetsCompat, including any subclass, can be equal to this one.
         if (this.isConsumed() != ((InsetsCompat)other).isConsumed() || this.isRound() != ((InsetsCompat)other).isRound() || !Objects.equals(this.getMandatorySystemGestureInsets(), ((InsetsCompat)other).getMandatorySystemGestureInsets()) || !Objects.equals(this.getTappableElementInsets(), ((InsetsCompat)other).getTappableElementInsets()) || !Objects.equals(this.getDisplayCutout(), ((InsetsCompat)other).getDisplayCutout())) {
            equal = false;
         }

         return equal;
      }
   }

   public CutoutInfo getDisplayCutout() {
      return null;
   }

   public InsetsValue getInsetsForType(int typeMask) {
      return InsetsValue.NONE;
   }

   public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
      // A mask with the 8 bit set throws. For example, 9 (8 | 1) throws, while 7 returns NONE.
      if ((typeMask & 8) == 0) {
         return InsetsValue.NONE;
      } else {
         throw new IllegalArgumentException("Unable to query the maximum insets for IME");
      }
   }

   public InsetsValue getMandatorySystemGestureInsets() {
      return InsetsValue.NONE;
   }

   public WindowInsetsState getStableInsets() {
      return this.windowInsets;
   }

   public InsetsValue getSystemGestureInsets() {
      return this.getMandatorySystemGestureInsets();
   }

   public InsetsValue getSystemInsets() {
      return this.getMandatorySystemGestureInsets();
   }

   public WindowInsetsState getSystemInsetsCompat() {
      return this.windowInsets;
   }

   public InsetsValue getTappableElementInsets() {
      return InsetsValue.NONE;
   }

   public InsetsValue getWaterfallInsets() {
      return this.getMandatorySystemGestureInsets();
   }

   public WindowInsetsState getWindowInsets() {
      return this.windowInsets;
   }

   @Override
   public int hashCode() {
      // Hashes the same five values that equals compares, so equal objects get equal hashes.
      return Objects.hash(new Object[]{this.isConsumed(), this.isRound(), this.getMandatorySystemGestureInsets(), this.getTappableElementInsets(), this.getDisplayCutout()});
   }

   public WindowInsetsState inset(int left, int top, int right, int bottom) {
      // Ignores the four offsets and returns the shared CONSUMED state.
      return CONSUMED;
   }

   public boolean isConsumed() {
      return false;
   }

   public boolean isRound() {
      return false;
   }

   public void onViewAttached(View view) {
   }

   public void onWindowInsetsApplied(WindowInsetsState windowInsets) {
   }

   public void setInsetsArray(InsetsValue[] insetsArray) {
   }

   public void setRootWindowInsets(WindowInsetsState rootWindowInsets) {
   }

   public void setStableInsets(InsetsValue stableInsets) {
   }

   public void setSystemWindowInsets(InsetsValue systemWindowInsets) {
   }
}
