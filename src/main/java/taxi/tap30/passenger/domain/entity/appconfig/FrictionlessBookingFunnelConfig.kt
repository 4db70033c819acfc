/*
 * Holds the domain config for the frictionless booking funnel; its default supplies the fallback
 * flags for the JSON mapper.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class FrictionlessBookingFunnelConfig(
    val enable: Boolean,
    val shouldSelectFavorite: Boolean,
    val shouldSelectTopRecent: Boolean,
) {
    companion object {
        val default = FrictionlessBookingFunnelConfig(
            enable = false,
            shouldSelectFavorite = false,
            shouldSelectTopRecent = true,
        )
    }
}
