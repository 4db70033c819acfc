/*
 * Holds one route leg: admins, steps, via waypoints, an optional annotation, a summary and totals
 * for distance, duration and weight. The hand-written toString lists these fields in constructor
 * order, so a field added to the constructor must also be added there to appear in printed output.
 */
package app.navigation10

data class RouteLeg2(
    val admins: List<LegAdmin>,
    val distance: Double,
    val duration: Double,
    val steps: List<LegStep>,
    val summary: String,
    val viaWaypoints: List<String>,
    val annotation: LegAnnotation?,
    val weight: Double
){
    // Printed under the name "RouteLeg".
    override fun toString(): String =
        "RouteLeg(admins=$admins, distance=$distance, duration=$duration, steps=$steps, summary=$summary, " +
            "viaWaypoints=$viaWaypoints, annotation=$annotation, weight=$weight)"

    companion object{
        /**
         * Empty lists and summary, zero totals and a null annotation.
         */
        val mock = RouteLeg2(admins = emptyList(),
            distance = 0.0,
            duration = 0.0,
            steps = emptyList(),
            summary = "",
            viaWaypoints = emptyList(),
            annotation = null,
            weight = 0.0
        )
    }
}
