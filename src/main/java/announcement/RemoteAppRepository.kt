/*
 * Supplies app configuration, map style and map config state, and Google Play services info to the
 * rest of the app. fetchAppConfig times a network request for the config. On success it stores the
 * raw response in appConfigCache and publishes it to the cached, network-first and map-style state
 * flows. On failure it publishes the latest cached copy instead. The cached flow starts from
 * whatever the cache holds at construction, so readers can see a config before any fetch. Map
 * config and the map-style mock switch persist in preferences, and getMapStyle prefers the mocked
 * style over the fetched one, then the default.
 */
package announcement

import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import analytics4.AnalyticsEventLogger
import app.config5.toAppConfig
import app.startup.StartupTracer
import app.state4.AppConfigRepository
import appconfig.AppConfigCache
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ride.notification.toMapStyle
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.passenger.data.preferences.GsonPref
import taxi.tap30.passenger.data.preferences.longPref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import io.reactivex.Single as k0_2

class RemoteAppRepository(
    private val appUpdateApi: AppUpdateApi,
    private val context: Context,
    private val appApi: AppApi,
    gson: Gson,
    private val appConfigCache: AppConfigCache,
    private val userEventLogger: AnalyticsEventLogger
) : AppConfigRepository {

    /**
     * Persisted as JSON under "saved_map_config"; MapConfig(false) is what reads return when
     * nothing is stored yet.
     */
    private val mapConfigPref = GsonPref(
        gson,
        "saved_map_config",
        MapConfig(false),
        MapConfig::class.java
    )
    private var savedMapConfig by mapConfigPref
    /**
     * Seeded once from the preference at construction; updateMapConfig keeps the preference and
     * this flow in step afterwards.
     */
    private val mapConfigState = MutableStateFlow(savedMapConfig)

    // The mock flag is off (null) until setMapStyleMocking sets it; the URL it reads then defaults to the mock style's.
    private val mockMapStyleInternalPref = stringPref(
        "mockMapStyle",
        null
    )
    private val mockMapStyleUrlPref = stringPref(
        "mockMapStyleUrl",
        defaultUrlForMock
    )

    private var mockMapStyleInternal by mockMapStyleInternalPref
    private var mockMapStyleUrl by mockMapStyleUrlPref

    /**
     * Stays null until fetchAppConfig succeeds or falls back to the cache; it is not seeded from
     * the cached config at construction.
     */
    private val mapStyleState = MutableStateFlow<MapStyle?>(null)
    /**
     * mapStyleState is still null at this point, so this starts as defaultMapStyleForMock.
     */
    private var mapStyle: MapStyle = mapStyleState.value ?: defaultMapStyleForMock
    override fun getMapStyleState(): StateFlow<MapStyle?> {
        return mapStyleState
    }

    /**
     * Declared after the constructor properties, so appConfigCache is available when the initial
     * value is read during construction.
     */
    private val cachedAppConfigState = createInitialAppConfigState()
    /**
     * Unlike the cached state, this stays null until fetchAppConfig returns in this instance, so
     * collectors only see a config produced by a fetch or its fallback.
     */
    private val networkFirstAppConfigState = MutableStateFlow<AppConfig?>(null)

    private val serverTimeDiffPref = longPref("server_time_diff")
    private var storedServerTimeDiff by serverTimeDiffPref
    override fun getCachedAppConfig(): AppConfig? = cachedAppConfigState.value

    override fun appConfigData(): StateFlow<AppConfig?> {
        return cachedAppConfigState
    }

    override fun getMapStyle(): MapStyle {
        // Order is mocked style, then style from the last fetch, then the default; e.g. with no
        // mock and no fetch yet this returns defaultMapStyleForMock.
        return getSavedMapStyle() ?: mapStyleState.value ?: defaultMapStyleForMock
    }

    override fun networkFirstAppConfig(): StateFlow<AppConfig?> {
        return networkFirstAppConfigState

    }

    // The mocked style URL is only used while the mock flag is set.
    private fun getSavedMapStyle(): MapStyle? {
        return if (mockMapStyleInternal != null) {
            MapStyle(mockMapStyleUrl!!)
        } else {
            null
        }
    }

    // Falls back to the cached config when the request fails; rethrows if there is none.
    override suspend fun fetchAppConfig(): AppConfig {

        val startTime = SystemClock.uptimeMillis()
        // runCatching would also catch coroutine cancellation; rethrowing it lets the caller's
        // cancellation propagate instead of being handled as a failed request.
        val result = runCatching {
            appApi.getAppConfig().data
        }.onFailure { if (it is CancellationException) throw it }
        // uptimeMillis is monotonic, so wall-clock changes during the request do not distort the
        // measured duration.
        val durationMs = SystemClock.uptimeMillis() - startTime

        if (result.isSuccess) {
            // The flag passed to StartupTracer is true only on the path that returns the cached
            // config.
            StartupTracer.onAppConfigFetched(durationMs, false)
            val appConfigDto = result.getOrThrow()
            val appConfig = appConfigDto.toAppConfig()
            userEventLogger.execute(
                "app_config_fetching_succeed",
                mapOf(
                    "newZenriVexConfig" to (appConfigDto.rideOnSocketConfigDto?.toString() ?: ""),
                    "processId" to Process.myPid()
                )
            )
            // The cache is written before the flows, so a later fallback and the next
            // construction's initial state both see this response.
            appConfigCache.store(appConfigDto)
            cachedAppConfigState.value = appConfig
            networkFirstAppConfigState.value=appConfig
            mapStyleState.value = appConfigDto.map.toMapStyle()
            return appConfig
        } else {
            // On this path cachedAppConfigState is left as it is; only the network-first and
            // map-style flows receive the fallback.
            val latest = appConfigCache.latest()
            if (latest == null) {
                StartupTracer.onAppConfigFetched(durationMs, false)
                val errorEvents = mutableMapOf<String, Any>()
                errorEvents["previousZenriVexConfig"] = ""
                errorEvents["processId"] = Process.myPid()
                userEventLogger.execute(
                    "app_config_fetching_failed",
                    errorEvents
                )
                // With nothing cached, the original request failure reaches the caller after
                // logging, and no state flow is changed.
                throw result.exceptionOrNull()!!

                }

            StartupTracer.onAppConfigFetched(durationMs, true)
            val errorEvents = mutableMapOf<String, Any>()
            // Logs the config being fallen back to, or an empty string when it has no
            // rideOnSocketConfig.
            errorEvents["previousZenriVexConfig"] = latest.toAppConfig().rideOnSocketConfig?.toString() ?: ""
            errorEvents["processId"] = Process.myPid()
            userEventLogger.execute(
                "app_config_fetching_failed",
                errorEvents
            )
            mapStyleState.value = latest.map.toMapStyle()
            networkFirstAppConfigState.value=latest.toAppConfig()
            return latest.toAppConfig()
        }
    }

    override fun getMapConfigFlow(): StateFlow<MapConfig> {
        return mapConfigState.asStateFlow()
    }

    /**
     * Queries with the first entry of SUPPORTED_ABIS (the most preferred ABI), the SDK level and
     * the screen density, and maps the response to its download URL and version.
     */
    override fun getGmsVersionInfo(): k0_2<GmsVersionInfo> {
        return appUpdateApi
            .getGooglePlayServicesUrl(
                Build.SUPPORTED_ABIS[0],
                Build.VERSION.SDK_INT,
                context.resources.displayMetrics.densityDpi
            ).map { GmsVersionInfo(it.data.downloadUrl, it.data.version) }
    }

    /**
     * Returns the GoogleApiAvailability status code, e.g. ConnectionResult.SUCCESS (0) when Play
     * services are usable.
     */
    override fun getGooglePlayServiceState(): Int {
        val gmsAvailability = GoogleApiAvailability.getInstance()
        return gmsAvailability.isGooglePlayServicesAvailable(context)
    }

    override fun updateMapConfig(mapConfig: MapConfig) {
        // The preference is written before emitting, so the value also survives a restart.
        savedMapConfig = mapConfig
        mapConfigState.value = mapConfig
    }

    /**
     * Passing a style saves its URL and sets the flag that getSavedMapStyle checks; passing null
     * clears only the flag and leaves the last URL stored.
     */
    override fun setMapStyleMocking(mapStyle: MapStyle?) {
        if (mapStyle != null) {
            mockMapStyleUrl = mapStyle.styleUrl
            mockMapStyleInternal = "MAPBOX"
        } else {
            mockMapStyleInternal = null
        }
    }

    fun setMapStyle(mapStyle: MapStyle) {
        this.mapStyle = mapStyle
    }

    companion object {
        const val defaultUrlForMock = "https://tiles.example/styles/customer-v5/style.json"
        val defaultMapStyleForMock = MapStyle(styleUrl = defaultUrlForMock)
    }

    // Stores the offset between the given server time and the device clock.
    override fun setServerTimeDiff(serverTimeDiff: Long) {
        // A positive result means the server clock is ahead; e.g. server time 1_000_500 with
        // device time 1_000_000 stores 500.
        storedServerTimeDiff = serverTimeDiff - System.currentTimeMillis()
    }

    /**
     * A cache entry that fails to load or convert yields null instead of failing construction.
     */
    private fun createInitialAppConfigState(): MutableStateFlow<AppConfig?> = MutableStateFlow(
        runCatching { appConfigCache.latest()?.toAppConfig() }.getOrNull(),
    )
}
