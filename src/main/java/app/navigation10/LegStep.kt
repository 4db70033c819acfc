/*
 * Describes one step of a leg: its distance, duration, geometry, maneuver and instruction lists,
 * with rotaryName the only nullable field.
 */
package app.navigation10

data class LegStep(
    val distance: Double,
    val duration: Double,
    val name: String,
    val geometry: String,
    val drivingSide: String,
    val intersections: List<LegStepIntersection>,
    val bannerInstructions: List<LegStepBannerInstruction>,
    val maneuver: LegStepManeuver,
    val mode: String,
    val rotaryName: String?,
    val weight: Double,
    val voiceInstructions: List<LegStepVoiceInstruction>,
) {
    companion object {
        /**
         * The mock reuses LegStepManeuver.mock and sets rotaryName to null.
         */
        val mock = LegStep(0.0, 0.0, "", "", "", emptyList(), emptyList(), LegStepManeuver.mock, "", null, 0.0, emptyList())
    }
}
