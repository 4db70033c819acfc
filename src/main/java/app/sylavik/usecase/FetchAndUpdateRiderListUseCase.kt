package app.sylavik.usecase

import app.riders.RiderRepository
import app.state4.SylaVikRepository
import taxi.tap30.passenger.domain.entity.Rider

class FetchAndUpdateRiderListUseCase(
    private val sylaVikRepository: SylaVikRepository,
    private val remoteRiderRepository: RiderRepository,
) {
    private suspend fun fetchAndStoreRiderList(): List<Rider> =
        remoteRiderRepository.fetchRiderList().also { riderList ->
            sylaVikRepository.setCachedRiderList(riderList = riderList)
        }

    /**
     * Fetches only when the cached value is null; an empty cached list is returned as is, without
     * a fetch.
     */
    suspend fun execute(): List<Rider> = sylaVikRepository.cachedRiderList.value ?: fetchAndStoreRiderList()
}
