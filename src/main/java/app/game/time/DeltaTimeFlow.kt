/*
 * Turns Compose frame callbacks into a stream of frame durations in seconds.
 */
package app.game.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Seconds between frames, emitted once a frame while this stays composed. */
@Composable
fun rememberDeltaTimeFlow(): Flow<Double> {
    // A one-slot buffer with drop-oldest keeps tryEmit from suspending inside the frame callback.
    // A slow collector only misses older deltas.
    val flow = remember { MutableSharedFlow<Double>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    LaunchedEffect(flow) {
        // The first frame only sets the baseline, so no first delta is measured from time zero.
        var last = withFrameNanos { it }
        while (true) {
            withFrameNanos { now ->
                flow.tryEmit((now - last) / 1e9)
                last = now
            }
        }
    }
    return flow
}
