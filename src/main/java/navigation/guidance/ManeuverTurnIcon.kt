/*
 * Holds what is needed to draw a turn icon: rotation, driving side, a mirroring flag and the icon.
 */
package navigation.guidance

data class ManeuverTurnIcon(
    val degree: Float?,
    val drivingSide: String?,
    val shouldFlipIcon: Boolean,
    val icon: Int,
)
