package app.core

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The image memory cache that holds its bitmaps strongly. */
interface StrongCache {
    fun get(key: MemoryCache.Key): CachedImage?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
