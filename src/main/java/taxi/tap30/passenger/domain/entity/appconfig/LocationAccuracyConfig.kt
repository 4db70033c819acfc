/*
 * Pairs a zoom value with a radius value, both as floats.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class LocationAccuracyConfig(
    val zoom: Float,
    val radius: Float
)
