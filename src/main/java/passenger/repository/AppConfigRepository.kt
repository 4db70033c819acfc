package passenger.repository

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle

interface AppConfigRepository {
    /**
     * Callers are expected to read the config through GetAppConfigUseCase rather than call this
     * directly.
     */
    @Deprecated(message = "Please use GetAppConfigUseCase instead of directly using this function")
    fun appConfigData(): StateFlow<AppConfig?>

    /**
     * Default for appConfigFlow: it returns the repository's appConfigData StateFlow, which is
     * a Flow. Collectors therefore get its current value first and then each update.
     */
    fun appConfigFlow(): Flow<AppConfig?> = appConfigData()

    suspend fun fetchAppConfig(): AppConfig

    /**
     * Only carries the deprecation for getCachedAppConfig, whose snapshot can go stale when the
     * config updates.
     */
    @Deprecated(message = "Please use the reactive version appConfigFlow() in AppConfigDataStore since app config can be updated")
    fun getCachedAppConfig(): AppConfig?

    fun getGmsVersionInfo(): Single<GmsVersionInfo>

    fun getGooglePlayServiceState(): Int

    fun getMapConfigFlow(): StateFlow<MapConfig>

    fun getMapStyle(): MapStyle

    fun getMapStyleState(): StateFlow<MapStyle?>

    fun networkFirstAppConfig(): StateFlow<AppConfig?>

    fun setMapStyleMocking(mapStyle: MapStyle?)

    fun setServerTimeDiff(serverTimeDiff: Long)

    fun updateMapConfig(mapConfig: MapConfig)
}
