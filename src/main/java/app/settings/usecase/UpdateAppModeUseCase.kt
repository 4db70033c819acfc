/*
 * Stores the chosen app-mode setting through the repository and returns its Result as is.
 */
package app.settings.usecase

import appmode.SettingAppMode
import app.settings4.AppSettingsRepository

open class UpdateAppModeUseCase(private val settingRepository: AppSettingsRepository) {
    open suspend fun execute(appMode: SettingAppMode): Result<Unit> {
        return settingRepository.updateSettingAppMode(appMode)
    }
}
