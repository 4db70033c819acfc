/*
 * Holds the price transparency switch plus optional congestion and traffic-status settings, either
 * of which may be null.
 */
package taxi.tap30.passenger.domain.entity.pricetransparency

import taxi.tap30.passenger.domain.entity.routing.CongestionThemeConfig

data class PriceTransparencyConfig(
    val enable: Boolean,
    val congestionSetting: CongestionThemeConfig?,
    val trafficStatusSetting: TrafficStatusSettingConfig?
) {
    companion object {
        /**
         * Sample value with the feature switched off.
         */
        val mock = PriceTransparencyConfig(
            false,
            CongestionThemeConfig.mock,
            TrafficStatusSettingConfig("#048848", "#000000", "#E11900")
        )
    }
}
