/*
 * Reads the ssoEventTracker section of the app config through a selector built on each call, and
 * falls back to SsoEventTrackerConfig.default when that section is null.
 */
package analytics.tracking

import appconfig.AppConfigCache
import app.config4.AppConfigSelectorUseCase
import app.config8.AppConfigRepository
import taxi.tap30.passenger.domain.entity.SsoEventTrackerConfig

class TrackerConfigProvider(
    private val appConfigDataStore: AppConfigRepository,
    private val appConfigCache: AppConfigCache
)   {
    operator fun invoke() =
        AppConfigSelectorUseCase(appConfigDataStore,appConfigCache).invoke { it.ssoEventTracker }
            ?: SsoEventTrackerConfig.default
}
