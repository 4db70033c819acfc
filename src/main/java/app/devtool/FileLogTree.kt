/*
 * A Timber tree that appends each log call as one tab-separated line to exportable_logs.txt in the
 * app's files directory. The companion's path function lets the sharing code locate the same file.
 */
package app.devtool

import android.content.Context
import timber.log.Timber
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class FileLogTree(
    context: Context
) : Timber.Tree() {
    private val filesDir = context.filesDir
    private val outputFile = getOutputFile(context)

    init {
        // createNewFile fails when the parent directory is missing, so the directory is created
        // first.
        filesDir.mkdirs()
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
    }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        // The pattern has no year. Each line holds the time, the tag (written as null when
        // absent), the numeric priority, the message, and the throwable's message or nothing.
        val time = DateTimeFormatter
            .ofPattern("MM-dd HH:mm:ss.SSS")
            .format(LocalDateTime.now())
        outputFile.appendText(
            "$time\t$tag\t$priority\t$message\t${throwable?.message ?: ""}\n"
        )
    }

    companion object {
        fun getOutputFile(context: Context): File {
            return File("${context.filesDir}${File.separator}exportable_logs.txt")
        }
    }
}
