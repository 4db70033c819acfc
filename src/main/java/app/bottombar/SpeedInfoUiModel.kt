/*
 * Pairs an integer current speed with a maximum speed that may be null.
 */
package app.bottombar

data class SpeedInfoUiModel(
    val currentSpeed: Int,
    val maxSpeed: Int?
)
