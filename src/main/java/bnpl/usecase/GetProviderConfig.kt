/*
 * Exposes the BNPL provider info from the app config flow, emitting null whenever the config has
 * no BNPL section or that section has no provider info.
 */
package bnpl.usecase

import app.config8.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.ProviderInfo

class GetProviderConfig(
    private val appConfigDataStore: AppConfigRepository,
) {

    operator fun invoke(): Flow<ProviderInfo?> {
        return appConfigDataStore.appConfigFlow().map { it.bnplConfig?.providerInfo }
    }
}
