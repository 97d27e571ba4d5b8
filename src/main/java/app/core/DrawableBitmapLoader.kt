/*
 * Turns a decoded drawable result into one backed by a bitmap. A BitmapDrawable whose config is in
 * the supported set is reused as is. Any other drawable is redrawn through the converter using the
 * request's config, size and scale. The new drawable keeps the source, sampling flag and memory
 * cache key of the input.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class DrawableBitmapLoader(
    private val processor: ImageProcessor,
    private val drawableResult: DrawableResult,
    private val requestOptions: ImageOptions,
    private val transformations: List<Any?>,
    private val progressListener: ProgressListener,
    private val contextHolder: ContextHolder
) {
    suspend fun load(): DrawableResult {
        val drawable = drawableResult.drawable
        val options = requestOptions
        val bitmap = when (drawable) {
            is BitmapDrawable -> {
                // A bitmap that reports no config is treated as ARGB_8888 for the support check.
                val cfg = drawable.bitmap.config ?: Bitmap.Config.ARGB_8888
                val isSupported = cfg in BitmapConfigs.SUPPORTED
                val bmp = drawable.bitmap
                if (isSupported) bmp else BitmapDrawableConverter.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
            }
            else -> BitmapDrawableConverter.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        }
        // Transformations are not available in this build: any entry fails.
        transformations.forEach {
            if (it != null) throw ClassCastException()
            throw NullPointerException()
        }
        // Building the drawable with the context's resources gives it that display's density.
        val outDrawable = BitmapDrawable(contextHolder.context.resources, bitmap)
        return DrawableResult(drawable = outDrawable, source = drawableResult.source, isSampled = drawableResult.isSampled, memoryCacheKey = drawableResult.memoryCacheKey)
    }
}
