/*
 * Describes one maneuver by id and text; every other field is optional and defaults to null.
 */
package app.map2

data class PrimaryManeuver(
    val id: String = "",
    val text: String = "",
    val type: String? = null,
    val degrees: Double? = null,
    val modifier: String? = null,
    val exit: Int? = null,
    val drivingSide: String? = null,
) {
    companion object {
        /**
         * Equals PrimaryManeuver() called with no arguments.
         */
        val mock = PrimaryManeuver(
            id = "",
            text = "",
        )
    }
}
