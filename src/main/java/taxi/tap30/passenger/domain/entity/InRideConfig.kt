package taxi.tap30.passenger.domain.entity

data class InRideConfig(
    val enable: Boolean,
    val value: Int,
) {
    companion object {
        /**
         * Fallback instance that is enabled, with value set to 0.
         */
        val default = InRideConfig(
            enable = true,
            value = 0,
        )
    }
}
