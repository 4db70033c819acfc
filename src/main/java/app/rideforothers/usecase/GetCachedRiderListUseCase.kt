/*
 * Exposes the ride-for-others repository's cached rider list, which may be null, as a flow.
 */
package app.rideforothers.usecase

import app.state4.RideForOthersRepository
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Rider

class GetCachedRiderListUseCase(private val rideForOthersRepository: RideForOthersRepository) {
    fun execute(): Flow<List<Rider>?> = rideForOthersRepository.cachedRiderList
}
