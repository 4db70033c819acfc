package app.ride8

import map.GetMapStyle
import app.state4.AppConfigRepository
import taxi.tap30.passenger.domain.entity.MapStyle

/**
 * A use case that provides the current map style.
 */
class GetMapStyleUseCase(private val appRepository: AppConfigRepository) : GetMapStyle {
    /**
     * Read at call time; later style changes need another call.
     */
    override fun execute(): MapStyle {
        return appRepository.getMapStyle()
    }
}
