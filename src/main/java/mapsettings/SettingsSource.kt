package mapsettings

import kotlin.Unit

import appmode.SettingAppMode

import kotlinx.coroutines.flow.Flow
import app.mode.VoiceMode

/**
 * Four settings, each read through a getter and changed through a matching update; adding one
 * means adding both.
 */
interface SettingsSource {
    val airPollutionPlanFlow: Flow<Boolean>

    val settingAppModeFlow: Flow<SettingAppMode>

    val trafficPlanFlow: Flow<Boolean>

    val voiceModeFlow: Flow<VoiceMode>

    suspend fun updateAirPollutionPlan(enabled: Boolean): Result<Unit>

    suspend fun updateSettingAppMode(mode: SettingAppMode): Result<Unit>

    suspend fun updateTrafficPlan(enabled: Boolean): Result<Unit>

    suspend fun updateVoiceMode(mode: VoiceMode): Result<Unit>
}
