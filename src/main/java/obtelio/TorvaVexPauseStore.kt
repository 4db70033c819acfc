package obtelio

import kotlinx.coroutines.flow.Flow

/**
 * Whether the ride preview screen is paused, as a stream, and the setter the screen calls.
 */
interface TorvaVexPauseStore {
    fun isTorvaVexPaused(): Flow<Boolean>

    fun torvaVexPaused(status: Boolean)
}
