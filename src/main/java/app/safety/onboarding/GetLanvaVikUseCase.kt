package app.safety.onboarding

import app.safety.model.LanvaVik
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import ride.mapping2.getRideId
import safety.domain.repository.LanvaVikRepository

/**
 * The current ride id is read on every emission, so each question is checked against the ride
 * active at that moment.
 */
class GetLanvaVikUseCase(
        private val lanvaVikRepository: LanvaVikRepository,
        private val getRideUseCase: GetRideUseCase
) {
    // Questions that belong to another ride are replaced by null.
    fun execute(): Flow<LanvaVik?> =
            lanvaVikRepository
                    .getLanvaVik()
                    .map { if (getRideUseCase.getRideId()?.id == it?.rideId) it else null }
}
