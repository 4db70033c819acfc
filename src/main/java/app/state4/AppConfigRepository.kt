package app.state4

import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import io.reactivex.Single

interface AppConfigRepository {
    /**
     * A flow of app config data, provides a "read" reactive access to the config field
     */
    fun appConfigFlow(): Flow<AppConfig?> = appConfigData()

    fun getGmsVersionInfo(): Single<GmsVersionInfo>

    /**
     * Suspending call: the Object returned is either the fetched AppConfig or the coroutine
     * suspension marker.
     */
    suspend fun fetchAppConfig(): AppConfig

    /**
     * @deprecated Please use the reactive version {@link #appConfigFlow()} in AppConfigDataStore
     * since app config can be updated.
     */
    @Deprecated(message = "Please use the reactive version appConfigFlow() in AppConfigDataStore since app config can be updated")
    fun getCachedAppConfig(): AppConfig?

    fun networkFirstAppConfig(): StateFlow<AppConfig?>

    fun getGooglePlayServiceState(): Int

    fun getMapStyleState(): StateFlow<MapStyle?>

    fun getMapConfigFlow(): StateFlow<MapConfig>

    fun setServerTimeDiff(serverTimeDiff: Long)

    fun updateMapConfig(mapConfig: MapConfig)

    fun setMapStyleMocking(mapStyle: MapStyle?)

    fun getMapStyle(): MapStyle

    /**
     * Kept even though it is deprecated, because AppConfigRepositoryKt.appConfigFlow reads through
     * it. Removing it breaks that helper.
     */
    @Deprecated(message = "Please use GetAppConfigUseCase instead of directly using this function")
    fun appConfigData(): StateFlow<AppConfig?>
}

