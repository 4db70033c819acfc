/*
 * Holds one Wi-Fi access point reading as an immutable value, with a shared placeholder instance.
 */
package app.location.scan

data class WifiAccessPoint(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int?,
    val frequency: Int?,
    val capabilities: String?,
    val timestamp: Long,
    val elapsedRealtimeMillis: Long,
    val measuredTimeRepeatCount: Int,
) {
    companion object {
        /**
         * Placeholder with empty identifiers, null signal, frequency and capabilities, and zero
         * times and count.
         */
        val mock = WifiAccessPoint(
            ssid = "",
            bssid = "",
            signalStrength = null,
            frequency = null,
            capabilities = null,
            timestamp = 0,
            elapsedRealtimeMillis = 0,
            measuredTimeRepeatCount = 0,
        )
    }
}
