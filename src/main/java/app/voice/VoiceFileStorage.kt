/*
 * Keeps voice files in a disk cache named by the text after the last slash of their URL, so
 * "a/b/c.mp3" becomes "c.mp3". URLs that end in the same name share one file.
 */
package app.voice

import app.storage.DiskCache
import java.io.IOException

open class VoiceFileStorage(
    private val diskCache: DiskCache
) : VoiceStorage {
    fun fileNameOf(url: String) = url.substringAfterLast("/")

    override fun getVoicePath(url: String) = diskCache.getFilePath(fileNameOf(url))

    @Throws(IOException::class)
    override fun saveVoice(content: ByteArray, url: String) =
        diskCache.putFile(content, fileNameOf(url))
}
