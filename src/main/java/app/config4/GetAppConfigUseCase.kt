package app.config4

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppConfig

/**
 * Gives read access to the current app configuration. The flow's value is null until a config
 * has been loaded, so callers filter or check it.
 */
interface GetAppConfigUseCase {
    fun execute(): StateFlow<AppConfig?>
}
