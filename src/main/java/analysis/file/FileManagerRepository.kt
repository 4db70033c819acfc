/*
 * Writes a text string to a file on a background thread and reports the file's absolute path, or
 * the thrown exception, through a Result callback. saveEventsTextOnFile fixes the target to
 * analysisEvent.csv in the app's "analysis" external files directory. The call then passes through
 * writeFileWithCallback, writeFileInBackground, runOnBackgroundThread and runAndReport. The
 * callback runs on the background thread, not on the caller's thread.
 */
package analysis.file

import android.content.Context
import java.io.File
import java.util.concurrent.Executors

class FileManagerRepository(private val context: Context) {

    /**
     * Any exception thrown here, such as from createNewFile, is caught by runAndReport and becomes
     * a failure result.
     */
    private fun ensureFileExists(file: File) {
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    private fun writeFileInBackground(
        file: File,
        text: String,
        onResult: (Result<String>) -> Unit,
    ) {
        runOnBackgroundThread(onResult) {
            ensureFileExists(file)
            writeText(file, text)
            file.absolutePath
        }
    }

    private fun runOnBackgroundThread(
        onResult: (Result<String>) -> Unit,
        content: () -> String
    ) {
        // Each call gets its own executor and thread, so writes started by separate calls are not
        // ordered relative to each other.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            runAndReport(content, onResult)
        }
        // shutdown only refuses new tasks and does not cancel the one already submitted, so the
        // write still completes.
        executor.shutdown()
    }

    private fun runAndReport(content: () -> String, onResult: (Result<String>) -> Unit) {
        // Only Exception is caught; the value content returns, here the absolute path, becomes the
        // success value.
        val result = try {
            Result.success(content())
        } catch (e: Exception) {
            Result.failure(e)
        }
        onResult(result)
    }

    private fun writeText(file: File, text: String) {
        // outputStream truncates any existing content, so each write replaces the file instead of
        // appending to it; use closes the writer even when append throws.
        file.outputStream().bufferedWriter(Charsets.UTF_8).use { writer ->
            writer.append(text)
        }
    }

    fun writeFileWithCallback(file: File, text: String, onResult: (Result<String>) -> Unit) {
        writeFileInBackground(file, text, onResult)
    }

    fun saveEventsTextOnFile(text: String, onFileSaved: (Result<String>) -> Unit) {
        val file = File(
            context.getExternalFilesDir("analysis"),
            "analysisEvent.csv"
        )
        writeFileWithCallback(file, text, onFileSaved)
    }
}
