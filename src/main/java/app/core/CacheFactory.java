/*
 * Builds one of two Coil image caches for an ImageLoader.Builder. cacheType 0 gives a memory cache
 * sized from the app's memory class, and any other value gives a disk cache store. The disk store
 * lives in a static field of ImageCache and is built at most once, under a lock on
 * ImageCache.instance, so every later call returns that same object.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import coil.ImageLoader;
import coil.memory.MemoryCache;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFactory extends FunctionBase implements Function0 {

    public final int cacheType;

    public final ImageLoader.Builder loaderBuilder;

    public CacheFactory(ImageLoader.Builder loaderBuilder, int cacheType) {
        super(0);
        this.cacheType = cacheType;
        this.loaderBuilder = loaderBuilder;
    }

    @Override
    public final Object invoke() {
        switch (cacheType)
        {
            case 0:
            {
                MemoryCache.Builder builder = new MemoryCache.Builder(this.loaderBuilder.a);
                // builder.d chooses the weak-reference fallback, otherwise UrlEncoder(13). The
                // chosen object also goes into the returned wrapper.
                CacheFallback weakRefCache = builder.d ? new WeakReferenceCache() : new UrlEncoder(13);
                int maxSize = 0;
                CacheListener types = null;
                if (builder.c) {
                    double percent = builder.b;
                    if (percent > 0.0) {
                        Context context = builder.a;
                        Bitmap.Config[] configArr = ImageUtils.configs;
                        boolean z = false;
                        // 256 stays as the memory class when the service lookup or its null check
                        // throws, because the catch below ignores the error.
                        int memoryClass = 256;
                        try {
                            Object systemService = ColorResources.getSystemService(context, ActivityManager.class);
                            Intrinsics.checkNotNull(systemService);
                            ActivityManager activityManager = (ActivityManager) systemService;
                            // Apps with a large heap get the large memory class.
                            if ((context.getApplicationInfo().flags & 1048576) != 0) {
                                z = true;
                            }
                            memoryClass = z ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception unused) {
                        }
                        // Example: percent 0.25 with memory class 256 gives 0.25 × 256 × 1024 ×
                        // 1024 = 67108864 bytes. The cast clamps any product above
                        // Integer.MAX_VALUE to that value.
                        maxSize = (int)(percent * memoryClass * 1024 * 1024);
                    }
                    // A size of zero or less, which includes every case where percent is not
                    // positive, leaves only the fallback cache with no size-bounded tier.
                    if (maxSize <= 0) {
                        types = new TypedHolder(weakRefCache, 4);
                    } else {
                        ServiceHub strategy = new ServiceHub();
                        strategy.primary = weakRefCache;
                        // The sized cache gets a reference back to its ServiceHub, so the two
                        // objects point at each other.
                        strategy.secondary = new SizedCache(maxSize, strategy);
                        types = strategy;
                    }
                } else {
                    types = new TypedHolder(weakRefCache, 4);
                }

                return new CacheWrapper(types, weakRefCache);
            }
            default:
            {
                ImageCache obj = ImageCache.instance;
                Context context2 = this.loaderBuilder.a;
                DiskCacheStore disk;
                // Checking and assigning imageCacheStore inside the lock keeps two threads from
                // each building a store.
                synchronized (obj) {
                    disk = ImageCache.imageCacheStore;
                    if (disk == null) {
                        DiskCacheBuilder builder = new DiskCacheBuilder();
                        FileSystem fs = FileSystemProvider.instance;
                        builder.fileSystem = fs;
                        // The directory comes from the app's image cache location, turned into a
                        // path.
                        builder.memoryPercent = 0.02d;
                        builder.minSize = 10485760;
                        builder.maxSize = 262144000;
                        builder.dispatcher = Dispatchers.IO;
                        File path = FileUtils.toFile(ImageUtils.cacheDirectory(context2));
                        String sep = FilePath.DIRECTORY_SEPARATOR;
                        builder.directory = MonthlyReason.toPath(path);
                        disk = builder.build();
                        ImageCache.imageCacheStore = disk;
                    }
                }
                return disk;
            }
        }
    }
}
