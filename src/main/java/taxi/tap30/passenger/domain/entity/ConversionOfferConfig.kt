package taxi.tap30.passenger.domain.entity

data class ConversionOfferConfig(
    val enable: Boolean,
    val expiryEnable: Boolean
) {
    companion object {
        /**
         * Preset with both the feature and its expiry turned on.
         */
        val default =
            ConversionOfferConfig(
                enable = true,
                expiryEnable = true
            )
    }
}
