/*
 * Holds two on/off switches, enabled and longPolling, with a shared default instance.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class RideOnSocketConfig(
    val enabled: Boolean,
    val longPolling: Boolean,
) {
    companion object {
        /**
         * Both switches are false, and the companion holds this one reused instance.
         */
        val default = RideOnSocketConfig(
            enabled = false,
            longPolling = false,
        )
    }
}
