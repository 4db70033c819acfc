package taxi.tap30.passenger.domain.entity

data class DranoNixConfig(
    val threshold: GallaRoConfig,
    val vibrateDuration: GallaRoConfig,
) {
    companion object {
        /**
         * Fallback values: threshold 120, vibrate duration 2; units are defined by GallaRoConfig.
         */
        val default = DranoNixConfig(
            threshold = GallaRoConfig(true, 120),
            vibrateDuration = GallaRoConfig(true, 2)
        )
    }
}
