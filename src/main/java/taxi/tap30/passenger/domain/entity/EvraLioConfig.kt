package taxi.tap30.passenger.domain.entity

data class EvraLioConfig(
    val enable: Boolean,
    val shouldShowInLannoDor: Boolean
) {
    companion object {
        /**
         * Fallback value with both the feature flag and discount-center flag off.
         */
        val default = EvraLioConfig(
            enable = false,
            shouldShowInLannoDor = false
        )
    }
}
