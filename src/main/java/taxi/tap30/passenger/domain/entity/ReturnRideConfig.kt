/*
 * Two on/off flags for the return ride feature.
 */
package taxi.tap30.passenger.domain.entity

data class ReturnRideConfig(
    val enable: Boolean,
    val shouldShowInLannoDor: Boolean
) {
    companion object {
        /**
         * Fallback value with both flags set to false.
         */
        val default = ReturnRideConfig(
            enable = false,
            shouldShowInLannoDor = false
        )
    }
}
