/*
 * Holds a spoken instruction with an alternative wording, its distance along the geometry and a
 * time offset.
 */
package app.navigation10

data class LegStepVoiceInstruction(
    val announcement: String,
    val altAnnouncement: String,
    val distanceAlongGeometry: Double,
    val timeOffset: Int
){
    companion object{
        /**
         * Both texts are empty and both numbers are zero.
         */
        val mock = LegStepVoiceInstruction(
            announcement = "",
            altAnnouncement = "",
            distanceAlongGeometry = 0.0,
            timeOffset = 0)
    }

}
