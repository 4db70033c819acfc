package taxi.tap30.passenger.domain.entity

data class GeneralFeatureConfig(
    val enable: Boolean,
) {
    companion object {
        val On = GeneralFeatureConfig(true)
        val Off = GeneralFeatureConfig(false)
        /**
         * Holds the same value as Off, so equals() cannot tell them apart.
         */
        val OffOnRelease = GeneralFeatureConfig(false)
    }
}
