package ridepreview.viewmodel

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Collector that forwards the [RidePreviewRequestData] of each request pair downstream.
 */
class RequestMapper(
    private val downstream: FlowCollector<RidePreviewRequestData>
) : FlowCollector<Pair<UUID, RidePreviewRequestData>> {

    override suspend fun emit(value: Pair<UUID, RidePreviewRequestData>) {
        // Drops the request id, so only the request data reaches downstream.
        downstream.emit(value.second)
    }
}
