/*
 * Reports the senior mode badge as showable until the settings record it as dismissed.
 */
package menu.usecase

import app.data.repository.SeniorModeSettings

class ShouldShowSeniorModeBadgeUseCase(
  private val userSettingsRepository: SeniorModeSettings,
) {

  fun execute(): Boolean {
    return !userSettingsRepository.isSeniorModeBadgeDismissed()
  }
}
