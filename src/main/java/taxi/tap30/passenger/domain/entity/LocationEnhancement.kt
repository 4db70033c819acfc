/*
 * Holds the domain flags for location enhancement; the companion default has enable, hasWarmUp and
 * useProviderCache all set to false.
 */
package taxi.tap30.passenger.domain.entity

data class LocationEnhancement(
    val enable: Boolean,
    val hasWarmUp: Boolean,
    val useProviderCache: Boolean,
) {
    companion object {
        val default = LocationEnhancement(
            enable = false,
            hasWarmUp = false,
            useProviderCache = false,
        )
    }
}
