/*
 * Exposes the stored app-mode setting with null emissions skipped; equal consecutive values are
 * not suppressed.
 */
package app.settings.usecase

import appmode.SettingAppMode
import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

open class GetAppModeSettingFlowUseCase(private val settingRepository: AppSettingsRepository) {

    open fun execute(): Flow<SettingAppMode> {
        return settingRepository.appModeSettingFlow.filterNotNull()
    }
}
