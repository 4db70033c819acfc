/*
 * Marks the senior mode badge as dismissed through the shared senior mode settings.
 */
package menu.usecase

import app.data.repository.SeniorModeSettings

class DismissSeniorModeBadgeUseCase(
  private val userSettingsRepository: SeniorModeSettings,
) {

  fun execute() = userSettingsRepository.dismissSeniorModeBadge()
}
