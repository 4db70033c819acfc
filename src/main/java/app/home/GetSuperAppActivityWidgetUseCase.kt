package app.home

import appconfig.AppConfigCache
import app.config8.AppConfigRepository
import taxi.tap30.api.models.toDomain
import taxi.tap30.passenger.domain.entity.SuperAppActivityWidget

class GetSuperAppActivityWidgetUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val appConfigCache: AppConfigCache
) {
    /**
     * Prefers the current config, then the cached one converted to domain, then
     * SuperAppActivityWidget.default.
     */
    operator fun invoke() =
        appConfigDataStore.currentAppConfig?.superAppActivityWidget
            ?: appConfigCache.latest()?.superAppActivityWidget?.toDomain() ?: SuperAppActivityWidget.default
}
