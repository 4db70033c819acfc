/*
 * Resolves the effective light or dark mode. It combines the system mode with the user's setting
 * and emits only when the result changes.
 */
package app.settings.usecase

import appmode.AppMode
import appmode.SettingAppMode
import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

open class GetAppModeFlowUseCase(private val settingRepository: AppSettingsRepository) {

    open fun execute(): Flow<AppMode> {
        return combine(
            settingRepository.systemAppModeFlow,
            settingRepository.appModeSettingFlow
        ) { systemAppMode, appModeSetting ->
            when {
                // AUTO follows the system and LIGHT forces light. Any other setting value yields
                // DARK.
                appModeSetting == SettingAppMode.AUTO -> systemAppMode
                appModeSetting == SettingAppMode.LIGHT -> AppMode.LIGHT
                else -> AppMode.DARK
            }
        }.distinctUntilChanged()
    }
}
