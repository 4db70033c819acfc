package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ZenriVexConfig(
    val enabled: Boolean,
    val longPolling: Boolean,
) {
    companion object {
        /**
         * Fallback value with both the socket and long polling turned off.
         */
        val default = ZenriVexConfig(
            enabled = false,
            longPolling = false,
        )
    }
}
