/*
 * Pairs two LocationAccuracyConfig values, one for low accuracy and one for high accuracy, and
 * provides a default built from fixed numbers.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class SmoothZoomConfig(
    val lowAccuracyConfig: LocationAccuracyConfig,
    val highAccuracyConfig: LocationAccuracyConfig,
) {
    companion object {
        /**
         * The numbers are passed by position, so they must follow the order of
         * LocationAccuracyConfig's constructor parameters.
         */
        val default =
            SmoothZoomConfig(
                lowAccuracyConfig =
                    LocationAccuracyConfig(
                        13f,
                        500f,
                    ),
                highAccuracyConfig =
                    LocationAccuracyConfig(
                        16.5f,
                        50f,
                    ),
            )
    }
}
