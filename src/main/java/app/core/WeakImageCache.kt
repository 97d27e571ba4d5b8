package app.core

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The image memory cache that holds its bitmaps weakly. */
interface WeakImageCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
