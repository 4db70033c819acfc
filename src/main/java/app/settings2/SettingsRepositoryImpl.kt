/*
 * Stores user settings through the given SettingsSource and keeps the system-reported app mode
 * only in memory. Reads are flows passed straight from the source, except the system mode, which
 * comes from a local StateFlow. Writes are suspend calls that return the source's Result, and the
 * plan update combines two such results into one.
 */
package app.settings2

import mapsettings.SettingsSource
import appmode.AppMode
import appmode.SettingAppMode
import app.mode.VoiceMode
import app.settings3.SettingsPlans
import app.settings4.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementation of app settings repository.
 *
 * @property settingCache [SettingsSource] which stores the settings
 */
open class SettingsRepositoryImpl(
    private val settingCache: SettingsSource
) : AppSettingsRepository {

    /**
     * Starts as LIGHT until updateSystemAppMode is called. Being a StateFlow, it hands new
     * collectors the current value at once and does not re-emit a value equal to the last one.
     */
    private val systemAppMode: MutableStateFlow<AppMode> = MutableStateFlow(AppMode.LIGHT)

    override val appModeSettingFlow: Flow<SettingAppMode?>
        get() = settingCache.settingAppModeFlow

    override val systemAppModeFlow: Flow<AppMode>
        get() = systemAppMode

    override suspend fun updateSettingAppMode(appMode: SettingAppMode): Result<Unit> {
        return settingCache.updateSettingAppMode(appMode)
    }

    override fun updateSystemAppMode(appMode: AppMode) {
        systemAppMode.value = appMode
    }

    override val voiceModeFlow: Flow<VoiceMode?>
        get() = settingCache.voiceModeFlow

    override suspend fun updateVoiceMode(voiceMode: VoiceMode) =
        settingCache.updateVoiceMode(voiceMode)

    override val trafficPlanFlow: Flow<Boolean?>
        get() = settingCache.trafficPlanFlow

    override val airPollutionPlanFlow: Flow<Boolean?>
        get() = settingCache.airPollutionPlanFlow

    override suspend fun updateSettingsPlans(settingsPlans: SettingsPlans): Result<Unit> {
        // Both writes always run in this order, so the air pollution plan is still written when
        // the traffic write fails.
        val resultTraffic = settingCache.updateTrafficPlan(settingsPlans.trafficPlanEnable)
        val resultPollution = settingCache.updateAirPollutionPlan(settingsPlans.airPollutionPlanEnable)

        // Succeeds only when both of the plans were stored
        return if (resultTraffic.isSuccess && resultPollution.isSuccess)
            Result.success(Unit)
        else if (resultPollution.isFailure)
            resultPollution
        else
            resultTraffic
    }

}
