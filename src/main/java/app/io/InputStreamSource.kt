/*
 * Adapts a blocking InputStream to Source2. Each read checks the timeout, then copies bytes from
 * the stream straight into the sink's tail segment and grows the sink's size to match.
 */
package app.io

import app.util2.isAndroidGetsocknameError
import java.io.IOException
import java.io.InputStream

private open class InputStreamSource(  val stream: InputStream,  val timeout: Timeout) : Source2 {
    override fun close() {
        stream.close()
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Caps the copy at the tail's free room in an 8192-byte segment; e.g. limit 8000 and
            // byteCount 1000 copy at most 192.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = stream.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail that got no bytes is unlinked and recycled so the sink
                // keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        // An Android getsockname failure surfaces as AssertionError; report it as an IOException.
        } catch (e: AssertionError) {
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($stream)"
}
