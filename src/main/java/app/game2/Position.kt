/*
 * Immutable x/y coordinate pair in game units, held as Doubles.
 */
package app.game2

data class Position(
    val x: Double,
    val y: Double,
)
