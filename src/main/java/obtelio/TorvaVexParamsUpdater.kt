/*
 * Replaces the ride preview request parameters held in the shared params store with the given
 * value.
 */
package obtelio

import app.garrevel.TorvaVexParamsHolder
import taxi.tap30.passenger.TorvaVexRequestData

class TorvaVexParamsUpdater(
    private val torvaVexParamsRepository: TorvaVexParamsHolder,
) {

    fun execute(torvaVexParams: TorvaVexRequestData) {
        torvaVexParamsRepository.setTorvaVexParams(torvaVexParams)
    }

}
