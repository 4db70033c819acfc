package app.push

import app.state4.AppConfigRepository
import taxi.tap30.passenger.domain.entity.AppConfig

/**
 * Fetches the app config from the server; storing it is left to the caller.
 */
class AppConfigInitializer(
    private val appConfigRepository: AppConfigRepository,
) {
    suspend fun execute(): AppConfig = appConfigRepository.fetchAppConfig()
}
