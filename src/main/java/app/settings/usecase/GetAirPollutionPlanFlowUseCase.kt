package app.settings.usecase

import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Passes the repository's air pollution plan flow through; an unset plan reads as enabled.
 */
open class GetAirPollutionPlanFlowUseCase(private val settingRepository: AppSettingsRepository) {
    open fun execute(): Flow<Boolean> {
        return settingRepository.airPollutionPlanFlow.map { it ?: true }
    }
}
