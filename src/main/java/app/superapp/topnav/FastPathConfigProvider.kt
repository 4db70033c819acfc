/*
 * Supplies the fast path settings by selecting the fastPath entry from app config, and falls back
 * to FastPathConfig.default when the selector yields null.
 */
package app.superapp.topnav

import appconfig.AppConfigCache
import app.config4.AppConfigSelectorUseCase
import app.config8.AppConfigRepository

class FastPathConfigProvider(
    private val appConfigDataStore: AppConfigRepository,
    private val appConfigCache: AppConfigCache
) {
    operator fun invoke(): taxi.tap30.passenger.domain.entity.FastPathConfig {
        return AppConfigSelectorUseCase(appConfigDataStore, appConfigCache).invoke { it.fastPath }
            ?: taxi.tap30.passenger.domain.entity.FastPathConfig.default
    }
}
