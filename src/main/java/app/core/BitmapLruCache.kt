package app.core

import android.util.LruCache
import coil.memory.MemoryCache

/** The strong cache's store; an entry weighs its bitmap's byte count. */
class BitmapLruCache(maxSize: Int) : LruCache<MemoryCache.Key, CacheEntry>(maxSize) {
    override fun sizeOf(key: MemoryCache.Key, value: CacheEntry): Int = value.size
}
