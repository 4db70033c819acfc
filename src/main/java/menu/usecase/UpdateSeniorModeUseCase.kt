/*
 * Suspends while the senior mode setting is updated to the given value.
 */
package menu.usecase

import app.data.repository.SeniorModeSettings

class UpdateSeniorModeUseCase(
  private val userSettingsRepository: SeniorModeSettings,
) {

  suspend fun execute(seniorEnabled: Boolean) = userSettingsRepository.updateSeniorSetting(seniorEnabled)
}
