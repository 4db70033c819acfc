package taxi.tap30.passenger.domain.entity

data class GeneralFeatureConfig(
    val enable: Boolean,
) {
    companion object {
        val on = GeneralFeatureConfig(true)
        val off = GeneralFeatureConfig(false)
        /**
         * Holds the same value as off, so equals() cannot tell them apart.
         */
        val offOnRelease = GeneralFeatureConfig(false)
    }
}
