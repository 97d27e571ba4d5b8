package app.core

import android.graphics.Bitmap

/** A bitmap in the strong cache, with its extras and its size in bytes. */
class CacheEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>, @JvmField val size: Int)
