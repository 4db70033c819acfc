/*
 * Maps the app config stream to the BNPL provider info, emitting null whenever a config has no
 * BNPL section.
 */
package bnpl

import app.config8.AppConfigRepository as AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.ProviderInfo

class GetProviderConfig(
    private val appConfigDataStore: AppConfigDataStore
) {
    operator fun invoke(): Flow<ProviderInfo?> {
        return appConfigDataStore.appConfigFlow().map { appConfig ->
            val bnplConfig = appConfig.bnplConfig
            bnplConfig?.providerInfo
        }

    }
}
