/*
 * Hands back the repository's StateFlow of the app config unchanged; its current value may be
 * null, and callers must allow for that.
 */
package app.push

import kotlinx.coroutines.flow.StateFlow
import app.state4.AppConfigRepository
import taxi.tap30.passenger.domain.entity.AppConfig
import app.config4.GetAppConfigUseCase

class GetAppConfigUseCaseImpl(
    private val appRepository: AppConfigRepository
) : GetAppConfigUseCase {
    override fun execute(): StateFlow<AppConfig?> {
        return appRepository.appConfigData()
    }
}
