package apkinstall

import java.io.IOException

interface BufferedSink {
    @Throws(IOException::class)
    fun write(buffer: ByteArray, offset: Int, length: Int)

    /**
     * Compiled suspend form. The Object result may be the coroutine suspension marker rather than
     * a finished value.
     */
    suspend fun bufferedUse(block: suspend (BufferedSink) -> Unit)
}
