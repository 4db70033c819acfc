/*
 * Holds the geolocation SDK's settings as a serializable value: a required enable flag plus
 * optional fields for polling intervals, request timeout, per-mode local settings, data submission
 * and local fallback thresholds. Each optional field is null when absent from the input. The
 * companion offers two ready-made instances.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, only enable lacks a default, so decoding input without it fails,
 * while any other missing key becomes null.
 */
@Serializable
data class GeoLocationSdkConfigDto(
    val enable: Boolean,
    @SerialName("isRemoteDenoiseEnable")
    val isRemoteDenoiseEnable: Boolean? = null,
    val intervalTimeMs: Long? = null,
    val intervalTimeNavigationMs: Long? = null,
    val requestTimeOutMs: Long? = null,
    val normalModeSdkLocalConfig: GeoLocationSdkLocalConfigDto? = null,
    val navigationModeSdkLocalConfig: GeoLocationSdkLocalConfigDto? = null,
    val submitGeoLocationData: SubmitGeoLocationDataDto? = null,
    // 本地定位降级相关配置
    val localSwitchingEnable: Boolean? = null,             // 是否开启本地降级
    val localSwitchingMaxErrorCount: Int? = null,          // 降级前连续错误阈值 (如5次)
    val localSwitchingRecoverSuccessCount: Int? = null,     // 恢复前连续成功阈值 (如3次)
    val remoteLocationsHistoryCount: Int? = null     // 去噪位置缓存个数配置
) {
    companion object {
        /**
         * A filled-in baseline: disabled, polling every 5000 ms normally and 1000 ms in
         * navigation, a 2000 ms timeout, fallback after 5 errors and recovery after 3 successes,
         * and no cached history.
         */
        val default = GeoLocationSdkConfigDto(
            enable = false,
            isRemoteDenoiseEnable = false,
            intervalTimeMs = 5000L,
            intervalTimeNavigationMs = 1000L,
            requestTimeOutMs = 2000L,
            normalModeSdkLocalConfig = null,
            navigationModeSdkLocalConfig = null,
            submitGeoLocationData = null,
            localSwitchingEnable = false,
            localSwitchingMaxErrorCount = 5,
            localSwitchingRecoverSuccessCount = 3,
            remoteLocationsHistoryCount  = 0
        )

        /**
         * Equal to constructing with only enable = false, since every other value here matches its
         * declared null default.
         */
        val mock = GeoLocationSdkConfigDto(
            enable = false,
            isRemoteDenoiseEnable = null,
            intervalTimeMs                   = null,
            intervalTimeNavigationMs         = null,
            requestTimeOutMs                 = null,
            normalModeSdkLocalConfig         = null,
            navigationModeSdkLocalConfig     = null,
            submitGeoLocationData            = null,
            localSwitchingEnable             = null,
            localSwitchingMaxErrorCount      = null,
            localSwitchingRecoverSuccessCount = null,
            remoteLocationsHistoryCount          = null
        )
    }
}
