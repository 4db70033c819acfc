/*
 * Immutable car state whose rotation is speed over half the acceleration, clamped to -1..1.
 */
package app.game2

import androidx.compose.runtime.Stable

@Stable
data class Car(
    val speed: Double,
    val position: Position,
    val acceleration: Double,
    val hasShield: Boolean = false,
) {
    /**
     * E.g. speed 35 with acceleration 70 gives 35 / 35 = 1.0.
     */
    val rotation get() = (speed / (acceleration / 2)).coerceIn(-1.0, 1.0)
}
