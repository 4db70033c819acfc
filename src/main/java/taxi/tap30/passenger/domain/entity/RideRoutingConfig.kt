/*
 * Routing settings: an on/off flag plus an optional deviation and congestion theme that default to
 * null.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.domain.entity.routing.CongestionThemeConfig

/**
 * Pickup Routing Configuration
 */
data class RideRoutingConfig(
    val enable: Boolean,
    val driverDeviationFromRoute: Long? = null,
    val congestionTheme: CongestionThemeConfig? = null
) {
    companion object {
        /**
         * Fallback with routing off and both optional settings null.
         */
        val default = RideRoutingConfig(enable = false)
    }
}
