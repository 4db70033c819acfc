/*
 * Forwards the senior web view open flag to the senior mode settings, acting as a BooleanSetter.
 */
package app.superapp.usecase

import app.data.repository.SeniorModeSettings
import app.service.BooleanSetter

class SeniorWebViewStateUpdater(private val userSettingsRepository: SeniorModeSettings) :
    BooleanSetter {
    override fun execute(isOpen: Boolean) {
        userSettingsRepository.setSeniorWebViewOpen(isOpen)
    }
}
