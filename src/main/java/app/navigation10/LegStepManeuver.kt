/*
 * Describes one maneuver of a leg step: bearings before and after, instruction text, location and
 * type, with exit and modifier optional.
 */
package app.navigation10

data class LegStepManeuver(
    val bearingAfter: Int,
    val bearingBefore: Int,
    val exit: Int?,
    val instruction: String,
    val location: List<Double>,
    val modifier: String?,
    val type: String
){
    companion object{
        /**
         * Every field is zero, empty or null, so exit and modifier are absent.
         */
        val mock = LegStepManeuver(
            bearingAfter = 0,
            bearingBefore = 0,
            exit =null,
            instruction = "",
            location = emptyList(),
            modifier = null,
            type = "")
    }
}
