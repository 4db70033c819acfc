/*
 * Groups the settings of three quest features into one immutable value.
 */
package taxi.tap30.passenger.domain.entity

data class QuestConfig(
    val classic: GeneralFeatureConfig,
    val evraLio: ReturnRideConfig,
    val backToBack: GeneralFeatureConfig,
) {
    companion object {
        /**
         * Fixed fallback instance, built from each config type's own preset values.
         */
        val default = QuestConfig(
            classic = GeneralFeatureConfig.on,
            evraLio = ReturnRideConfig.default,
            backToBack = GeneralFeatureConfig.offOnRelease,
        )
    }
}
