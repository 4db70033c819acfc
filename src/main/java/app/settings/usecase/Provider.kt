package app.settings.usecase

import app.settings4.AppSettingsRepository
import app.mode.VoiceMode

/**
 * Saves the voice mode picked on the settings screen; the repository's outcome is returned.
 */
open class Provider(private val settingRepository: AppSettingsRepository) {

    open suspend fun execute(voiceMode: VoiceMode) = settingRepository.updateVoiceMode(voiceMode)
}
