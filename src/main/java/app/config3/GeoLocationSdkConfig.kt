/*
 * Immutable settings bundle that combines timing values, local-switching thresholds, two nested
 * per-mode local configs and submission settings, and provides two ready-made instances. The
 * default instance takes its nested parts from the companion defaults of GeoLocationSdkLocalConfig
 * and SubmitGeoLocationData2, so those companions must be initialized when it is built. The mock
 * instance zeroes every number and turns off every flag.
 */
package app.config3

import app.config3.SubmitGeoLocationData as SubmitGeoLocationData2

data class GeoLocationSdkConfig(
    val enable: Boolean,
    val isRemoteDenoiseEnable: Boolean,
    val intervalTimeMs: Long,
    val intervalTimeNavigationMs: Long,
    val requestTimeOutMs: Long,
    val normalModeSdkLocalConfig: GeoLocationSdkLocalConfig,
    val navigationModeSdkLocalConfig: GeoLocationSdkLocalConfig,
    val submitGeoLocationData: SubmitGeoLocationData2,
    val localSwitchingEnable: Boolean,
    val localSwitchingMaxErrorCount: Int,
    val localSwitchingRecoverSuccessCount: Int,
    val remoteLocationsHistoryCount: Int
) {
    companion object {
        /**
         * Here intervalTimeNavigationMs (1000) is a fifth of intervalTimeMs (5000). The
         * local-switching counts allow five errors before the maximum and need three successes to
         * recover.
         */
        val default:GeoLocationSdkConfig = GeoLocationSdkConfig(
            enable = false,
            isRemoteDenoiseEnable = false,
            intervalTimeMs = 5000L,
            intervalTimeNavigationMs = 1000L,
            requestTimeOutMs = 2000L,
            normalModeSdkLocalConfig = GeoLocationSdkLocalConfig.defaultNormalMode,
            navigationModeSdkLocalConfig = GeoLocationSdkLocalConfig.defaultNavigationMode,
            submitGeoLocationData = SubmitGeoLocationData2.default,
            localSwitchingEnable = false,
            localSwitchingMaxErrorCount = 5,
            localSwitchingRecoverSuccessCount = 3,
            remoteLocationsHistoryCount = 0
        )
        /**
         * All numbers are 0 and all flags false, so data-class equality distinguishes mock from
         * default.
         */
        val mock:GeoLocationSdkConfig = GeoLocationSdkConfig(
            enable = false,
            isRemoteDenoiseEnable = false,
            intervalTimeMs = 0L,
            intervalTimeNavigationMs = 0L,
            requestTimeOutMs = 0L,
            normalModeSdkLocalConfig = GeoLocationSdkLocalConfig.mock,
            navigationModeSdkLocalConfig = GeoLocationSdkLocalConfig.mock,
            submitGeoLocationData = SubmitGeoLocationData2.mock,
            localSwitchingEnable = false,
            localSwitchingMaxErrorCount = 0,
            localSwitchingRecoverSuccessCount = 0,
            remoteLocationsHistoryCount = 0
        )
    }
}
