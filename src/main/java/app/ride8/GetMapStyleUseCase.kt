package app.ride8

import map.GetMapStyle
import repository.AppRepository
import taxi.tap30.passenger.domain.entity.MapStyle

/**
 * A use case that provides the current map style.
 */
class GetMapStyleUseCase(private val appRepository: AppRepository) : GetMapStyle {
    /**
     * Read at call time; later style changes need another call.
     */
    override fun execute(): MapStyle {
        return appRepository.mapStyle
    }
}
