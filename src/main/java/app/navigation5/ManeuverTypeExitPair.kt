/*
 * Holds a maneuver modifier together with an optional exit number, both nullable.
 */
package app.navigation5

data class ManeuverTypeExitPair(
    val modifier: String?,
    val exit: Int?
)
