/*
 * Returns the repository's cached senior-mode flag through a plain, non-suspending call.
 */
package app.service

import app.data.repository.SeniorModeSettings

class IsSeniorUseCase(private val userSettingsRepository: SeniorModeSettings) {
    fun execute(): Boolean = userSettingsRepository.getCachedIsSenior()
}
