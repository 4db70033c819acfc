/*
 * Holds a route's totals for distance, duration and weight, its weight name, its geometry string
 * and its legs.
 */
package app.navigation10

data class NavigationRoute(
    val distance: Double,
    val duration: Double,
    val legs: List<RouteLeg2>,
    val weight: Double,
    val weightName: String,
    val geometry: String
) {
    companion object{
        /**
         * Has no legs, so any loop over legs does nothing.
         */
        val mock = NavigationRoute(distance = 0.0,
            duration = 0.0,
            legs = emptyList(),
            weight = 0.0,
            weightName ="",
            geometry = "")
    }
}
