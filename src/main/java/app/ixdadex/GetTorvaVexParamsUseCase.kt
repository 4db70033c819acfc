package app.ixdadex

import app.garrevel.TorvaVexParamsHolder
import taxi.tap30.passenger.TorvaVexRequestData
import kotlinx.coroutines.flow.Flow as n0_2

class GetTorvaVexParamsUseCase(
    private val torvaVexParamsRepository: TorvaVexParamsHolder,
) {

    /**
     * Delegates straight to the holder's stored request params.
     */
    fun execute(): n0_2<TorvaVexRequestData> =
        torvaVexParamsRepository.getTorvaVexParams()
}
