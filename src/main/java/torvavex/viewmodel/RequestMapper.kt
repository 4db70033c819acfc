package torvavex.viewmodel

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.TorvaVexRequestData

/**
 * Collector that forwards the [TorvaVexRequestData] of each request pair downstream.
 */
class RequestMapper(
    private val downstream: FlowCollector<TorvaVexRequestData>
) : FlowCollector<Pair<UUID, TorvaVexRequestData>> {

    override suspend fun emit(value: Pair<UUID, TorvaVexRequestData>) {
        // Drops the request id, so only the request data reaches downstream.
        downstream.emit(value.second)
    }
}
