/*
 * Streams the body of an HTTP GET into a newly created local file and reports each stage as a
 * DownloadState through a cold flow. The steps run in a fixed order: create the file, open its
 * sink, build the connection, then copy the body. Once the file exists, any failure deletes it
 * before Failed is emitted. A collector sees Initializing first and, on normal runs, ends with
 * either Complete or Failed.
 */
package apkinstall

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Downloads a patch file from a remote server and publishes the
 * current state of the download via a [Flow].
 */
internal class ApkPatchDownloadManager(
    private val fileHandler: FileHandler,
    private val httpConnectionFactory: HttpConnectionFactory
) {
    /**
     * Initializing comes before any work, InProgress carries a whole percentage, Complete carries
     * the written file and Failed carries the cause.
     */
    sealed class DownloadState {
        data object Initializing : DownloadState()
        data class InProgress(val progress: Int) : DownloadState()
        data class Complete(val filePath: FilePath) : DownloadState()
        data class Failed(val error: Throwable) : DownloadState()
    }

    /**
     * Each collection starts a fresh download, and flowOn moves the file and network work onto the
     * IO dispatcher.
     */
    fun downloadPatch(fileUrl: String, fileName: String = "update.patch"): Flow<DownloadState> = flow {
        emit(DownloadState.Initializing)
        // When createFile returns null, the flow ends after Failed and no connection is opened.
        val filePath = fileHandler.createFile(fileName) ?: run {
            emit(DownloadState.Failed(Exception("error in create file")))
            return@flow
        }
        // The sink is requested with append = false, so the body is not added to earlier content.
        val writeSink = fileHandler.openFileForWriting(filePath, append = false)
        val connection = try {
            httpConnectionFactory.createConnection(fileUrl)
        } catch (e: Exception) {
            // If the connection cannot be built, for example because the URL is malformed, the
            // empty file is removed.
            fileHandler.deleteFile(filePath)
            emit(DownloadState.Failed(e))
            return@flow
        }
        try {
            try {
                // Only status 200 counts as success, so other 2xx codes such as 206 also fail.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    var totalDownloaded = 0L
                    // contentLength is -1 when the length is unknown. In that case no InProgress
                    // is emitted, only Complete.
                    val fileSize = connection.contentLength
                    connection.inputStream.use { inputStream: InputStream ->
                        writeSink.bufferedUse { output ->
                            val buffer = ByteArray(8192)
                            var bytesRead = 0
                            var lastProgress = -1
                            // The loop ends when read returns -1 at end of stream.
                            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                                output.write(buffer, 0, bytesRead)
                                totalDownloaded += bytesRead
                                if (fileSize > 0) {
                                    // For fileSize 1000, reaching 250 bytes gives 25 and emits
                                    // nothing, while reaching 300 gives 30 and emits. A chunk that
                                    // jumps from 19 to 21 never emits 20.
                                    val progress = (totalDownloaded * 100 / fileSize).toInt()
                                    // Progress is only reported in steps of ten percent
                                    if (progress != lastProgress && progress % 10 == 0) {
                                        emit(DownloadState.InProgress(progress))
                                        lastProgress = progress
                                    }
                                }
                            }
                        }
                    }
                    // An empty response body is treated as a failure.
                    if (totalDownloaded <= 0) {
                        throw IOException("No bytes downloaded")
                    }
                    emit(DownloadState.Complete(filePath))
                } else {
                    throw IOException("Server returned HTTP ${connection.responseCode}")
                }
            } finally {
                // The connection is disconnected on both paths before the outer catch deletes the
                // file.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Non-200 statuses and read or write errors all end here.
            fileHandler.deleteFile(filePath)
            emit(DownloadState.Failed(e))
        }
    }.flowOn(Dispatchers.IO)

    companion object
}
