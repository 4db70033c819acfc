/*
 * Returns the cached rider list when one is present; otherwise fetches the list from the remote
 * repository and stores it in the cache before returning it.
 */
package app.rideforothers.usecase

import app.riders.RiderRepository
import app.state4.RideForOthersRepository
import taxi.tap30.passenger.domain.entity.Rider

class FetchAndUpdateRiderListUseCase(
    private val rideForOthersRepository: RideForOthersRepository,
    private val remoteRiderRepository: RiderRepository,
) {
    private suspend fun fetchAndStoreRiderList(): List<Rider> =
        remoteRiderRepository.fetchRiderList().also { riderList ->
            rideForOthersRepository.setCachedRiderList(riderList = riderList)
        }

    /**
     * A cached empty list is non-null, so it is returned without fetching.
     */
    suspend fun execute(): List<Rider> = rideForOthersRepository.cachedRiderList.value ?: fetchAndStoreRiderList()
}
