package app.core

/** Coil's cached value: a bitmap and its extras. */
typealias CachedImage = coil.memory.MemoryCache.Value
