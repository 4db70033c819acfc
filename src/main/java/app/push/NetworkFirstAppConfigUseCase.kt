package app.push

import app.state3.AppConfigSource
import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppConfig

/**
 * The app config as fetched from the network in this run; null until the first fetch ends.
 */
class NetworkFirstAppConfigUseCase(
    private val appConfigDataSource: AppConfigRepository,
) : AppConfigSource {
    override fun execute(): StateFlow<AppConfig?> = appConfigDataSource.networkFirstAppConfig()
}
