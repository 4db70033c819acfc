/*
 * Fetches the loyalty score earned on one ride by passing its ride id straight to the repository.
 */
package loyalty

import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide

class LoyaltyScoreUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {
    suspend fun execute(rideId: String): LoyaltyScoreOfRide = loyaltyRepository.getScoreOfRide(rideId)

}
