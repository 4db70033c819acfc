/*
 * Groups a leg's per-leg annotation lists (max speeds, route alerts, distances, congestion); the
 * mock holds four empty lists.
 */
package app.navigation10

data class LegAnnotation(
    val maxSpeed: List<AnnotationMaxSpeed>,
    val incidentGroups: List<RouteAlert>,
    val distance: List<Double>,
    val congestion: List<AnnotationCongestion>
) {
    companion object {
        val mock = LegAnnotation(emptyList(), emptyList(), emptyList(), emptyList())
    }
}
