/*
 * Declares the settings store: theme, app and voice modes and settings plans each have an update
 * method and a read method returning i, and only updateSystemAppMode takes no continuation.
 */
package app.settings2

import kotlinx.coroutines.flow.Flow

import kotlin.Unit

import appmode.AppMode

import appmode.SettingAppMode
import app.mode.VoiceMode
import app.settings3.SettingsPlans

interface AppSettingsRepository {
    fun updateSystemAppMode(appMode: AppMode)

    val systemAppModeFlow: Flow<AppMode>

    val appModeSettingFlow: Flow<SettingAppMode?>

    suspend fun updateSettingAppMode(appMode: SettingAppMode?): Result<Unit>

    suspend fun updateVoiceMode(voiceMode: VoiceMode?): Result<Unit>

    val voiceModeFlow: Flow<VoiceMode?>

    //<editor-fold desc="Settings plans">
    suspend fun updateSettingsPlans(settingsPlans: SettingsPlans): Result<Unit>

    /**
     * The two plan values are read separately as Booleans but written together through one
     * SettingsPlans object.
     */
    val trafficPlanFlow: Flow<Boolean?>

    val airPollutionPlanFlow: Flow<Boolean?>
    //</editor-fold>
}
