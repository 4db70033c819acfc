/*
 * Combines an on/off flag with a Long timeout, and its default turns the flag off and sets the
 * timeout to 2000.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppClientDiscoveryConfig(
    val enable: Boolean,
    val promotionLocationTimeout: Long,
) {
    companion object {
        /**
         * This 2000 is separate from PromotionLocationTimeout's default of 4000.
         */
        val default =
            SuperAppClientDiscoveryConfig(
                enable = false,
                promotionLocationTimeout = 2000L,
            )
    }
}
