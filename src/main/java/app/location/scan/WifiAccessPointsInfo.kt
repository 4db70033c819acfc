/*
 * Groups Wi-Fi access point readings with the Wi-Fi enabled flag and a repeat count.
 */
package app.location.scan

data class WifiAccessPointsInfo(
    val wifiAccessPoints: List<WifiAccessPoint>,
    val isWifiEnabled: Boolean,
    val repeatCount: Int,
) {
    companion object {
        /**
         * Placeholder with no access points, Wi-Fi off and a zero count.
         */
        val mock =
            WifiAccessPointsInfo(wifiAccessPoints = emptyList(), isWifiEnabled = false, repeatCount = 0)
    }
}
