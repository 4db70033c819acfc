/*
 * Exposes the senior web view open setting as a boolean flow, passing the settings repository's
 * stream straight through.
 */
package app.superapp.usecase

import app.data.repository.SeniorModeSettings
import app.service.BooleanFlowUseCase
import kotlinx.coroutines.flow.Flow

class ObserveSeniorWebViewOpenUseCase(
    private val userSettingsRepository: SeniorModeSettings,
) : BooleanFlowUseCase {
    override fun execute(): Flow<Boolean> {
        return userSettingsRepository.observeSeniorWebViewOpen()
    }
}
