/*
 * Serializable settings for a location SDK: a required enable flag plus optional intervals,
 * timeout, per-mode local configs, submission settings and local-switching thresholds, each null
 * when absent. The companion offers two preset instances.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 定位SDK缓存配置
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.GeoLocationSdkConfigCacheDto")
data class GeoLocationSdkConfigCacheDto(
    val enable: Boolean,
    val isRemoteDenoiseEnable: Boolean? = null,
    val intervalTimeMs: Long? = null,
    val intervalTimeNavigationMs: Long? = null,
    val requestTimeOutMs: Long? = null,
    val normalModeSdkLocalConfig: GeoLocationSdkLocalConfigCacheDto? = null,
    val navigationModeSdkLocalConfig: GeoLocationSdkLocalConfigCacheDto? = null,
    val submitGeoLocationData: SubmitGeoLocationDataCacheDto? = null,
    val localSwitchingEnable: Boolean? = null,
    val localSwitchingMaxErrorCount: Int? = null,
    val localSwitchingRecoverSuccessCount: Int? = null,
    val remoteLocationsHistoryCount: Int? = null,
) {
    companion object {
        /**
         * Disabled preset with 5000 ms normal interval, 1000 ms navigation interval, 2000 ms
         * timeout, switching off with thresholds 5 and 3, history count 0; local-config and submit
         * fields stay null.
         */
        val default = GeoLocationSdkConfigCacheDto(
            enable = false,
            isRemoteDenoiseEnable = false,
            intervalTimeMs = 5 * 1000L,
            intervalTimeNavigationMs = 1 * 1000L,
            requestTimeOutMs = 2 * 1000L,
            localSwitchingEnable = false,
            localSwitchingMaxErrorCount = 5,
            localSwitchingRecoverSuccessCount = 3,
            remoteLocationsHistoryCount = 0
        )

        /**
         * Sets only enable, so every optional field is null, unlike default.
         */
        val mock = GeoLocationSdkConfigCacheDto(
            enable = false,
        )
    }
}
