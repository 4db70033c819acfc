package compose.util

import androidx.compose.runtime.withFrameNanos

/**
 * Waits until two consecutive frames arrive no more than 34 ms apart,
 * or until [maxWaitMillis] has passed since the first frame.
 */
public suspend fun awaitSmoothFrames(maxWaitMillis: Long = 1000)  {
    var startNanos: Long = withFrameNanos { it }
    var lastNanos: Long = startNanos
    var endNanos: Long = withFrameNanos { it }
    // Frames at 0, 50 and 66 ms: the 50 ms gap keeps waiting, the 16 ms gap stops.
    while (endNanos - lastNanos > 34_000_000L
        && endNanos - startNanos < maxWaitMillis * 1_000_000
    ) {
        lastNanos = endNanos
        endNanos = withFrameNanos { it }
    }
}
