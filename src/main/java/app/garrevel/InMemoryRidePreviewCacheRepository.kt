package app.garrevel

import app.ride.preview.RidePreviewCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.RidePreviewRequestData
import ridepreview.RidePreview

/**
 * Holds, in memory, the last fetched ride preview and the parameters of the ride preview request;
 * both are null until first set. One instance is shared so that every reader sees the same values.
 */
class InMemoryRidePreviewCacheRepository : RidePreviewCacheRepository, RidePreviewParamsHolder {

    private val currentRidePreviewFlow = MutableStateFlow<RidePreview?>(null)

    private val ridePreviewParamsFlow = MutableStateFlow<RidePreviewRequestData?>(null)

    override val currentRidePreview: StateFlow<RidePreview?> = currentRidePreviewFlow.asStateFlow()

    /** The current request parameters; null until the first request is made. */
    val ridePreviewParams: StateFlow<RidePreviewRequestData?> = ridePreviewParamsFlow.asStateFlow()

    override fun updateCurrentRidePreview(torvaVex: RidePreview?) {
        currentRidePreviewFlow.value = torvaVex
    }

    /** Emits only once parameters have been set. */
    override fun getRidePreviewParams(): Flow<RidePreviewRequestData> = ridePreviewParamsFlow.filterNotNull()

    override fun setRidePreviewParams(ridePreviewRequestData: RidePreviewRequestData) {
        ridePreviewParamsFlow.value = ridePreviewRequestData
    }
}
