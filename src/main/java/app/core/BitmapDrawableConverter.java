/*
 * Renders a Drawable into a Bitmap, reusing the drawable's own bitmap when possible. toBitmap
 * first checks a BitmapDrawable whose bitmap config matches the request; otherwise it draws the
 * mutated drawable into a new bitmap scaled by SizeDimension.calculateScale. Null and HARDWARE
 * configs are treated as ARGB_8888 on both paths.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Convert the [Drawable] to a [Bitmap] with the requested [config] and [size]. The returned
 * bitmap may have different dimensions from the [size] depending on the [scale].
 */
public abstract class BitmapDrawableConverter {
  /**
   * Side length used when the drawable reports an intrinsic width or height of zero or less.
   */
  private static final int DEFAULT_IMAGE_DIMENSION = 512;

  public static Bitmap toBitmap(
      Drawable drawable,
      Bitmap.Config config,
      ImageSize size,
      ScaleMode scale,
      boolean allowInexactSize) {

    if (drawable instanceof BitmapDrawable) {
      Bitmap cachedBitmap = ((BitmapDrawable) drawable).getBitmap();
      // Uses the same config mapping as the output, so a null or HARDWARE request reuses an
      // ARGB_8888 bitmap.
      if (cachedBitmap.getConfig() == (config != null && config != Bitmap.Config.HARDWARE ? config : Bitmap.Config.ARGB_8888)) {
        if (allowInexactSize) {
          return cachedBitmap;
        }

        // Calculate how much we need to scale the drawable.
        int widthPx = cachedBitmap.getWidth();
        int heightPx = cachedBitmap.getHeight();

        // ORIGINAL targets the bitmap's own size; other sizes are turned into pixels with the
        // scale mode. Only a multiplier of exactly 1.0 returns the bitmap as is; any other value
        // falls through to a redraw.
        double multiplier = SizeDimension.calculateScale(widthPx, heightPx,
            Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? cachedBitmap.getWidth() : BitmapSizes.toPx(size.width, scale),
            Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? cachedBitmap.getHeight() : BitmapSizes.toPx(size.height, scale),
            scale);
        if (multiplier == 1.0) {
          return cachedBitmap;
        }
      }
    }

    Drawable mutated = drawable.mutate();
    Bitmap.Config[] supportedConfigs = BitmapSizes.SUPPORTED_CONFIGS;

    // Fall back to DEFAULT_IMAGE_DIMENSION if the intrinsic width or height is undefined.
    BitmapDrawable bitmapDrawable =
        (mutated instanceof BitmapDrawable) ? (BitmapDrawable) mutated : null;
    Bitmap bitmap;

    int intrinsicWidth;

    // A BitmapDrawable with a bitmap uses that bitmap's pixel size instead of getIntrinsicWidth.
    if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
      intrinsicWidth = bitmap.getWidth();
    } else {
      intrinsicWidth = mutated.getIntrinsicWidth();
    }

    if (intrinsicWidth <= 0) {
      intrinsicWidth = DEFAULT_IMAGE_DIMENSION;
    }

    int intrinsicHeight;

    if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
        intrinsicHeight = bitmap.getHeight();
    } else {
        intrinsicHeight = mutated.getIntrinsicHeight();
    }

    if (intrinsicHeight <= 0) {
      intrinsicHeight = DEFAULT_IMAGE_DIMENSION;
    }

    // Calculate the multiplier.
    double multiplier = SizeDimension.calculateScale(intrinsicWidth, intrinsicHeight,
        Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? intrinsicWidth : BitmapSizes.toPx(size.width, scale),
        Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? intrinsicHeight : BitmapSizes.toPx(size.height, scale),
        scale);

    // Draw the drawable onto the bitmap.
    int outputWidth = NumberRounding.round(intrinsicWidth * multiplier);
    int outputHeight = NumberRounding.round(multiplier * intrinsicHeight);
    // With a multiplier of 0.5 and an intrinsic size of 512 by 300, NumberRounding.round receives
    // 256.0 and 150.0. A Canvas cannot draw into a HARDWARE bitmap, so null and HARDWARE become
    // ARGB_8888.
    Bitmap output = Bitmap.createBitmap(outputWidth,
                                        outputHeight,
                                        config == null || config == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : config);

    // Save the old bounds to reset later.
    Rect oldBounds = mutated.getBounds();
    // getBounds may return the drawable's own Rect, which setBounds overwrites, so the four edges
    // are copied into ints first.
    int saveLeft = oldBounds.left;
    int saveTop = oldBounds.top;
    int saveRight = oldBounds.right;
    int saveBottom = oldBounds.bottom;

    // The bounds span the whole output so the drawing fills it; the old bounds are restored
    // afterwards, so the caller's drawable keeps its layout.
    mutated.setBounds(0, 0, outputWidth, outputHeight);
    mutated.draw(new Canvas(output));
    mutated.setBounds(saveLeft, saveTop, saveRight, saveBottom);

    return output;
  }
}
