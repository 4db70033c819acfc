/*
 * Keeps the senior mode config store in step with app config by saving each new sollafenSenior
 * value as it arrives.
 */
package app.superapp.usecase

import app.config8.AppConfigRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import superapp2.SeniorModeConfigStore
import taxi.tap30.passenger.domain.entity.SollafenSeniorConfig

class SyncSeniorModeConfigUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val seniorModeConfigRepository: SeniorModeConfigStore,
) {

    suspend fun execute(){
        // collect suspends for as long as the config flow keeps emitting, and distinctUntilChanged
        // skips the save when the senior config has not changed.
        appConfigDataStore.appConfigFlow()
            .map { config -> config.sollafenSenior }
            .distinctUntilChanged()
            .collect { config ->
                saveSeniorConfig(seniorModeConfigRepository, config)
            }
    }

    private fun saveSeniorConfig(
        store: SeniorModeConfigStore,
        config: SollafenSeniorConfig,
    ) {
        store.saveConfig(config = config)

    }
}
