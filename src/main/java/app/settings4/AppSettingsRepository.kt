package app.settings4

import appmode.AppMode
import appmode.SettingAppMode

import app.settings3.SettingsPlans

import kotlinx.coroutines.flow.Flow
import app.mode.VoiceMode

/**
 * Reads are exposed as Flow streams. Setting updates suspend and return Result<Unit>.
 */
interface AppSettingsRepository {
    val appModeSettingFlow: Flow<SettingAppMode?>

    suspend fun updateSettingAppMode(appMode: SettingAppMode): Result<Unit>

    val systemAppModeFlow: Flow<AppMode>

    /**
     * Unlike the other updates, this one is synchronous and returns nothing.
     */
    fun updateSystemAppMode(appMode: AppMode)

    val voiceModeFlow: Flow<VoiceMode?>

    suspend fun updateVoiceMode(voiceMode: VoiceMode): Result<Unit>

    val trafficPlanFlow: Flow<Boolean?>

    val airPollutionPlanFlow: Flow<Boolean?>

    /**
     * A single SettingsPlans update, while the two plan flags are read through separate flows.
     */
    suspend fun updateSettingsPlans(settingsPlans: SettingsPlans): Result<Unit>
}
