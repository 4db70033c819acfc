/*
 * Reduces emission data to its speed and step infos by dropping the duration and camera config and
 * copying the other four fields.
 */
package app.bottombar

fun RoutingCameraConfigEmissionData.toRoutingCameraConfigSpeedAndStepInfos() = RoutingCameraConfigSpeedAndStepInfos(
    legIndex = legIndex,
    stepIndex = stepIndex,
    speedMode = speedMode,
    isBackedToNormalCameraAfterManeuver = isBackedToNormalCameraAfterManeuver
)
