/*
 * Holds a shared singleton and a static ImageCacheStore field that starts as null.
 */
package app.core;

public final class ImageCache {
   private final static String DIRECTORY = "image_cache";
   public static ImageCacheStore imageCacheStore = null;


   public static final ImageCache instance = new ImageCache();
}
