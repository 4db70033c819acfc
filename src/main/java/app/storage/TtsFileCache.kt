/*
 * Caches audio bytes on disk by key in a size-capped LRU cache under a tts_cache folder of the app
 * cache directory. putFile copies the bytes into the cache through a temporary .mp3 file and
 * returns that file's path. getFilePath returns the cached entry's path.
 */
package app.storage

import android.content.Context
import cache.url.UrlCacheKey
import streams.StreamSource
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory as DiskCacheStoreBuilder
import java.io.File
import java.io.IOException

class TtsFileCache(private val context: Context): DiskCache {
    private val maxCacheSize = 200 * 1024 * 1024L // 200 MB
    private val cacheDirPath: String =  File(
        context.cacheDir.path + "/tts_cache"
    ).path

    private val cache = DiskCacheStoreBuilder(cacheDirPath, maxCacheSize)
        .build()

    override fun getFilePath(key: String): String? {
        val file = cache?.get(UrlCacheKey(key))
        // Gives null when the key is absent or its file is gone.
        return if (file?.exists() == true) file.absolutePath else null
    }

    @Throws(IOException::class)
    override  fun putFile(content: ByteArray, key: String): String {
        // createTempFile rejects keys shorter than three characters and adds a random suffix, so
        // each call makes a new file.
        val tempFile = File.createTempFile(key, ".mp3", context.cacheDir).apply {
            writeBytes(content)
            deleteOnExit()
        }
        cache?.put(UrlCacheKey(key), StreamSource(tempFile.inputStream()))
        return tempFile.absolutePath
    }

}
