/*
 * Pairs a ride's checkpoints with a nullable next checkpoint step value.
 */
package taxi.tap30.passenger.domain.entity

data class RideExtraInfo(
    val nextCheckpointStep: Int?,
    val checkpoints: List<CheckPoint>,
)
