package mapsettings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bellaza.cache.PreferencesCache
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import appmode.SettingAppMode
import app.mode.VoiceMode

/**
 * Persists map settings in a preferences store under four fixed keys, exposing each as a Flow with
 * a default and a suspend updater that returns failures as a Result.
 */
class SettingCacheImp(
    private val calbevanCache: PreferencesCache,
    private val dispatchers: DispatcherProvider
) : SettingsSource {

    /**
     * These key strings are what the store persists, so renaming one makes values saved under the
     * old name unreachable and the flow falls back to its default.
     */
    private val voiceModeKey = stringPreferencesKey("voice_mode")
    private val trafficPlanKey = booleanPreferencesKey("traffic_plan")
    private val airPollutionPlanKey = booleanPreferencesKey("air_pollution_plan")
    private val appModeKey = stringPreferencesKey("app_mode")

    /**
     * flowOn only moves the store read upstream onto the IO dispatcher, so the map runs in the
     * collector's context; a missing key emits true.
     */
    override val airPollutionPlanFlow: Flow<Boolean> get() =
        calbevanCache.getFlow(airPollutionPlanKey)
            .flowOn(dispatchers.ioDispatcher())
            .map { it ?: true }

    /**
     * An absent value or a stored name that matches no entry both emit AUTO, for example a string
     * saved before a constant was renamed.
     */
    override val settingAppModeFlow: Flow<SettingAppMode> get() =
        calbevanCache.getFlow(appModeKey)
            .flowOn(dispatchers.ioDispatcher())
            .map { value -> value?.let { name -> SettingAppMode.entries.firstOrNull { it.name == name } } ?: SettingAppMode.AUTO }

    override val trafficPlanFlow: Flow<Boolean> get() =
        calbevanCache.getFlow(trafficPlanKey)
            .flowOn(dispatchers.ioDispatcher())
            .map { it ?: true }

    override val voiceModeFlow: Flow<VoiceMode> get() =
        calbevanCache.getFlow(voiceModeKey)
            .flowOn(dispatchers.ioDispatcher())
            .map { value -> value?.let { name -> VoiceMode.entries.firstOrNull { it.name == name } } ?: VoiceMode.Active }

    /**
     * runCatching turns any exception from the edit into Result.failure, so callers must inspect
     * the result rather than catch.
     */
    override suspend fun updateAirPollutionPlan(enabled: Boolean): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            runCatching { calbevanCache.edit(airPollutionPlanKey, enabled) }
        }

    override suspend fun updateSettingAppMode(mode: SettingAppMode): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            // Stores the enum constant's name, which is the form the lookup in settingAppModeFlow
            // compares against.
            runCatching { calbevanCache.edit(appModeKey, mode.name) }
        }

    override suspend fun updateTrafficPlan(enabled: Boolean): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            runCatching { calbevanCache.edit(trafficPlanKey, enabled) }
        }

    override suspend fun updateVoiceMode(mode: VoiceMode): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            runCatching { calbevanCache.edit(voiceModeKey, mode.name) }
        }

    companion object
}
