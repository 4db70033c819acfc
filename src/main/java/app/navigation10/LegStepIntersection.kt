/*
 * Holds an intersection's location as a plain list of doubles.
 */
package app.navigation10

data class LegStepIntersection(
    val location: List<Double>
) {
    companion object{
        /**
         * The location list is empty.
         */
        val mock = LegStepIntersection(location = emptyList())
    }
}
