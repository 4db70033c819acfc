/*
 * Stores the given AppMode as the system mode, which GetAppModeFlowUseCase follows under AUTO.
 */
package app.settings.usecase

import appmode.AppMode
import app.settings4.AppSettingsRepository

open class UpdateSystemAppModeUseCase(private val settingRepository: AppSettingsRepository) {
    open fun execute(appMode: AppMode) {
        settingRepository.updateSystemAppMode(appMode)
    }
}
