/*
 * Carries a camera config with nullable leg and step indices, an emission duration, speed mode and
 * post-maneuver camera flag.
 */
package app.bottombar

data class RoutingCameraConfigEmissionData(
    val legIndex: Int?,
    val stepIndex: Int?,
    val durationTimeForEmission: Long,
    val cameraConfig: RoutingCameraConfigUiModel,
    val speedMode: PriorityLevel,
    val isBackedToNormalCameraAfterManeuver: Boolean
)
