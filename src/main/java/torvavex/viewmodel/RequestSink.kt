package torvavex.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.TorvaVexRequestData

/**
 * Sink for [TorvaVexViewModel] that passes each [TorvaVexRequestData] to the set ride preview param use case.
 * */
class RequestSink(
    private val viewModel: TorvaVexViewModel
) : FlowCollector<TorvaVexRequestData> {
    /**
     * Each request reaches the use case unchanged; deduplication is left to the upstream flow.
     */
    override suspend fun emit(data: TorvaVexRequestData) {
        viewModel.setTorvaVexParamUseCase.execute(data)
    }
}
