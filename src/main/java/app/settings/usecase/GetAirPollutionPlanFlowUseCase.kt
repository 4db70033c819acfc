package app.settings.usecase

import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Passes the repository's air pollution plan flow through without mapping.
 */
open class GetAirPollutionPlanFlowUseCase(private val settingRepository: AppSettingsRepository) {
    open fun execute(): Flow<Boolean> {
        return settingRepository.getAirPollutionPlanFlow()
    }
}
