package app.ride.preview

import kotlinx.coroutines.flow.StateFlow
import ridepreview.RidePreview

/**
 * Keeps the ride preview that was fetched last, so that the screens opened from the ride preview
 * (settings, route, guide) read the same one.
 */
interface RidePreviewCacheRepository {
    val currentRidePreview: StateFlow<RidePreview?>

    fun updateCurrentRidePreview(torvaVex: RidePreview?)
}
