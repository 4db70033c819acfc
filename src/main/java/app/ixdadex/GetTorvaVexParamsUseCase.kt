package app.ixdadex

import app.garrevel.TorvaVexParamsHolder
import taxi.tap30.passenger.TorvaVexRequestData
import w40.n0_2

class GetTorvaVexParamsUseCase(
    private val torvaVexParamsRepository: TorvaVexParamsHolder,
) {

    /**
     * Delegates straight to the holder's stored request params.
     */
    fun execute(): n0_2<TorvaVexRequestData> =
        torvaVexParamsRepository.getTorvaVexParams()
}
