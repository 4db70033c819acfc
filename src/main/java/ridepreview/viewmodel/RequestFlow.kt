package ridepreview.viewmodel

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Flow that maps each request pair of the upstream to its [RidePreviewRequestData].
 */
class RequestFlow(
    private val upstream: Flow<Pair<UUID, RidePreviewRequestData>>
) : Flow<RidePreviewRequestData> {

    override suspend fun collect(collector: FlowCollector<RidePreviewRequestData>) {
        // Wraps the collector per collection, so each collect call runs the upstream again with
        // its own mapper.
        upstream.collect(
            collector = RequestMapper(
                downstream = collector
            )
        )
    }
}
