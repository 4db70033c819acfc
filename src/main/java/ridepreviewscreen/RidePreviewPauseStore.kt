package ridepreviewscreen

import kotlinx.coroutines.flow.Flow

/**
 * Whether the ride preview screen is paused, as a stream, and the setter the screen calls.
 */
interface RidePreviewPauseStore {
    fun isRidePreviewPaused(): Flow<Boolean>

    fun ridePreviewPaused(status: Boolean)
}
