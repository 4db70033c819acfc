/*
 * Pairs an integer distance with a long time value; neither unit is fixed here.
 */
package taxi.tap30.passenger.domain.entity

data class DriverProximity(
    val distance: Int,
    val time: Long
)
