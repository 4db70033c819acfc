/*
 * Holds one cell tower reading as an immutable value, with a shared placeholder instance in the
 * companion object.
 */
package app.location.scan

data class CellTower(
    val isRegistered: Boolean,
    val cellId: Long,
    val locationAreaCode: Long?,
    val mobileCountryCode: Long?,
    val mobileNetworkCode: Long?,
    val signalStrength: Double?,
    val radioType: RadioType,
    val timestamp: Long,
    val elapsedRealtimeMillis: Long,
    val measuredTimeRepeatCount: Int,
) {
    companion object {
        /**
         * Placeholder reading that is unregistered, with zero ids, times and count and null
         * network codes and signal; radioType cannot be null, so LTE is filled in.
         */
        val mock = CellTower(
            isRegistered = false,
            cellId = 0,
            locationAreaCode = null,
            mobileCountryCode = null,
            mobileNetworkCode = null,
            signalStrength = null,
            radioType = RadioType.RADIO_TYPE_LTE,
            timestamp = 0,
            elapsedRealtimeMillis = 0,
            measuredTimeRepeatCount = 0,
        )
    }
}
