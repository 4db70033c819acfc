/*
 * Exposes the voice mode with nulls and consecutive duplicates removed, so collectors react only
 * to real changes.
 */
package app.settings.usecase

import app.mode.VoiceMode
import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

open class GetVoiceModeFlowUseCase(private val settingRepository: AppSettingsRepository) {

    open fun execute(): Flow<VoiceMode> {
        return settingRepository.voiceModeFlow.filterNotNull().distinctUntilChanged()
    }
}
