/*
 * Streams bytes through a lookahead buffer: each read copies data up to each frame marker, then
 * rewrites a short delay by writing the packed field and new delay itself and skipping the
 * originals; request refills the buffer from the delegate so markers and fields split across reads
 * are still found.
 */
package image.gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source
import kotlin.ranges.coerceAtLeast

/**
 * Passes a GIF stream through, rewriting the delay of every frame whose graphic control
 * extension sets a delay below 2 to a delay of 10.
 */
internal class GifFrameDelaySource(delegate: Source) : ForwardingSource(delegate) {
    private val buffer = Buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
        request(byteCount)
        // The buffer is still empty after the refill only when the delegate gave nothing, so end
        // of stream is reported unless zero bytes were asked for.
        if (buffer.size == 0L) return if (byteCount == 0L) 0L else -1L

        var result = 0L

        while (true) {
            val indexOfGifFrameMarker = indexOf(gifFrameMarker)
            if (indexOfGifFrameMarker == -1L) break

            result += readNonNegative(sink, indexOfGifFrameMarker + 4)

            // Packed field, 2-byte little-endian delay, transparent color index, block terminator.
            if (request(5) &&
                buffer[4].toInt() == 0 &&
                (buffer[2].toInt() and 0xFF shl 8) or (buffer[1].toInt() and 0xFF) < 2
            ) {
                // For example, delay bytes 01 00 give 1, below 2, so the packed byte, 10 and 0 are
                // written and three bytes skipped; the transparent index and terminator are copied
                // later.
                sink.writeByte(buffer[0].toInt())
                sink.writeByte(10)
                sink.writeByte(0)
                buffer.skip(3)
            }
        }

        if (result < byteCount) result += readNonNegative(sink, byteCount - result)

        return if (result != 0L) result else -1L
    }

    private fun request(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val bytesNeeded = byteCount - buffer.size
        val read = super.read(buffer, bytesNeeded)
        return read == bytesNeeded
    }

    fun readNonNegative(sink: Buffer, byteCount: Long) =
        buffer.read(sink, byteCount).coerceAtLeast(0L)

    private fun indexOf(bytes: ByteString): Long {
        var fromIndex = -1L
        while (true) {
            fromIndex = buffer.indexOf(bytes[0], fromIndex + 1)
            if (fromIndex == -1L) return -1L
            if (request(bytes.size.toLong()) && buffer.rangeEquals(fromIndex, bytes)) return fromIndex
        }
    }

    companion object {
        private val gifFrameMarker = "0021F904".decodeHex()
    }
}
