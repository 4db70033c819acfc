/*
 * Lazily builds one shared disk cache in an image_cache folder under the safe cache directory. The
 * synchronized get stops concurrent first calls from building two caches. Context arguments after
 * the first build are ignored.
 */
package image.request;

import android.content.Context;

import app.io2.FilePaths;
import app.network.sink.DiskCache;

public final class ImageCacheHolder {
    public static DiskCache cache;
    public static final ImageCacheHolder INSTANCE = new ImageCacheHolder();

    public final synchronized DiskCache get(Context context) {
        DiskCache cache2;
        cache2 = cache;
        if (cache2 == null) {
            cache2 = new DiskCache.Builder().directory(FilePaths.resolve(RequestManagers.getSafeCacheDir(context), "image_cache")).build();
            cache = cache2;
        }
        return cache2;
    }
}
