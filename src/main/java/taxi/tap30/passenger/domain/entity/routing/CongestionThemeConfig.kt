/*
 * Maps each congestion level to a hex colour string, and a companion object supplies a fixed
 * sample palette.
 */
package taxi.tap30.passenger.domain.entity.routing

data class CongestionThemeConfig(
    val unknown: String,
    val low: String,
    val moderate: String,
    val heavy: String,
    val severe: String
) {
    companion object {
        /**
         * Unknown reuses low's colour and severe reuses heavy's.
         */
        val mock = CongestionThemeConfig(
            unknown = "#5B91F5",
            low = "#5B91F5",
            moderate = "#FFC043",
            heavy = "#E11900",
            severe = "#E11900"
        )
    }
}
