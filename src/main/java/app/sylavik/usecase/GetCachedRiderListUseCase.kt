package app.sylavik.usecase

import app.state4.SylaVikRepository
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Rider

class GetCachedRiderListUseCase(private val sylaVikRepository: SylaVikRepository) {
    /**
     * Emits null while no rider list is cached.
     */
    fun execute(): Flow<List<Rider>?> = sylaVikRepository.cachedRiderList
}
