/*
 * Passes the repository's selected-rider StateFlow straight through, so callers see its current
 * nullable Rider and later updates.
 */
package garnorel

import app.state4.RideForOthersRepository
import taxi.tap30.passenger.domain.entity.Rider
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetSelectedRiderUseCase(
    private val rideForOthersRepository: RideForOthersRepository
){
    fun execute(): y0_2<Rider?>{
        return rideForOthersRepository.getSelectedRider()
    }
}
