/*
 * Creates, opens and deletes files by absolute path. createFile returns the FilePath that
 * openFileForWriting and deleteFile take. Writing goes through FileSink, which opens its stream
 * only on the first write and closes it when bufferedUse ends.
 */
package apkinstall

import android.content.Context
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Files of the in-app update (the downloaded patch, the patched apk) under the app's own files
 * folder, or under [folderPath] when one is given.
 */
class FileHandlerImpl(private val context: Context) : FileHandler {

    /**
     * Any exception thrown while making folders or the file turns into null. A file that already
     * exists is left as it is.
     */
    override fun createFile(fileName: String, folderPath: String?): FilePath? = runCatching {
        val folder = folderPath?.let { File(it) } ?: context.filesDir
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, fileName)
        if (!file.exists()) file.createNewFile()
        FilePath(file.absolutePath)
    }.getOrNull()

    override fun openFileForWriting(filePath: FilePath, append: Boolean): BufferedSink =
        FileSink(File(filePath.value), append)

    /**
     * Returns false when the file is absent or could not be removed.
     */
    override fun deleteFile(filePath: FilePath): Boolean = File(filePath.value).delete()

    private class FileSink(private val file: File, private val append: Boolean) : BufferedSink {
        private var output: BufferedOutputStream? = null

        override fun write(buffer: ByteArray, offset: Int, length: Int) {
            // The stream is opened lazily. With append false, the file is truncated only when the
            // first write happens.
            val stream = output ?: BufferedOutputStream(FileOutputStream(file, append)).also { output = it }
            stream.write(buffer, offset, length)
        }

        // Flushes only after block returns normally, but always closes and clears output. A later
        // write therefore opens a new stream, which truncates the file again when append is false.
        override suspend fun bufferedUse(block: suspend (BufferedSink) -> Unit) {
            try {
                block(this)
                output?.flush()
            } finally {
                output?.close()
                output = null
            }
        }
    }
}
