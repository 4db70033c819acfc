/*
 * Requests safety for a ride from the repository and stores the returned ActiveSafety before
 * handing it back.
 */
package app.safety.onboarding

import app.safety2.ActiveSafetyStore
import safety.domain.repository.SafetyRepository
import taxi.tap30.passenger.domain.entity.ActiveSafety

class RequestSafetyV3UseCase(
        private val safetyRepository: SafetyRepository,
        private val safetyDataStore: ActiveSafetyStore
) {
    /**
     * If the request throws, the store is left unchanged.
     */
    suspend fun execute(rideId: String): ActiveSafety =
            safetyRepository
                    .requestSafety(
                            rideId
                    )
                    .also { safetyDataStore.updateSafety(it) }
}
