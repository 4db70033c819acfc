/*
 * Settings for checking driver proximity: an on/off switch, two integer limits and a frequency,
 * plus a disabled default.
 */
package taxi.tap30.passenger.domain.entity

data class DriverProximityCheckerConfig(
    val enable: Boolean,
    val proximityLimit: Int,
    val distanceFromOrigin: Int,
    val frequency: Long,
) {
    companion object {
        val default = DriverProximityCheckerConfig(false, 20, 1000, 5L)
    }
}
