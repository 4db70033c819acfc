package streams

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Writes the given stream into the disk-cache file once, closing the stream afterwards; a failed
 * copy reports false so the cache drops the entry.
 */
class StreamSource(private val inputStream: InputStream) : DiskCache.Writer {
    override fun write(file: File): Boolean =
        try {
            inputStream.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
}
