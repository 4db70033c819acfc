/*
 * Holds the on/off flags and retrieval timeout for the super app's user-location feature, with a
 * disabled fallback.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppUserLocationConfig(
        val enable: Boolean,
        val isLocationSelectorVisible: Boolean,
        val retrieveLocationTimeoutMillis: Long,
) {
    companion object {
        /**
         * Fallback with both flags off and a 5,000 ms timeout, which is five seconds.
         */
        val default = SuperAppUserLocationConfig(
                enable = false,
                isLocationSelectorVisible = false,
                retrieveLocationTimeoutMillis = 5_000L,
        )
    }
}
