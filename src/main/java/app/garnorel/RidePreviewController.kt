package app.garnorel

import kotlinx.coroutines.flow.Flow

interface RidePreviewController {
    /**
     * Pushes the time left to the ticker; this interface fixes no unit.
     */
    fun updateTicker(leftTime: Long)

    fun ridePreviewRefresh(): Flow<Unit>
}
