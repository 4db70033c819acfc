package torvavex.viewmodel

import torvavex.TorvaVexData
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

internal class FetchTorvaVexScope(
    private val viewModel: TorvaVexViewModel,
    private val request: TorvaVexRequest,
) {

    /**
     * Returns the use case result directly, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): TorvaVexData {
        return viewModel.torvaVexUseCase.getTorvaVex(
            request,
        )
    }
}
