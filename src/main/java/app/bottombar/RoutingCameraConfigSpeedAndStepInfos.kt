/*
 * Keeps leg, step, speed mode and post-maneuver flag; unlike the emission data, speedMode here may
 * be null.
 */
package app.bottombar

data class RoutingCameraConfigSpeedAndStepInfos(
    val legIndex: Int?,
    val stepIndex: Int?,
    val speedMode: PriorityLevel?,
    val isBackedToNormalCameraAfterManeuver: Boolean
)
