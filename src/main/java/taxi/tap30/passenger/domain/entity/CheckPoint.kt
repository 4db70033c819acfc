/*
 * A ride's checkpoint: its step number, goal and location.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class CheckPoint(
    val rideId: RideId,
    val step: Int,
    val goal: CheckPointGoal,
    val location: Coordinates
) : Serializable
