package app.game2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.game.physics.CarSimulationParams

/**
 * Game-local implementation of the shared [CarSimulationParams] contract for the Game2 implementation.
 *
 * This groups the Game2-specific world dimensions ([width], [height]) with the tuning values
 * and the UI [density]; the car defaults, default position and jump acceleration come from
 * the interface's default implementations.
 */
data class GameConfig(
    override val width: Double,
    override val height: Double,
    override val density: Density,
    override val acceleration: Double = 70.0,
    override val carSize: Size = Size(carSizePx(density), baseSizePx(density)),
    // Block width defaults to a tenth of the screen width.
    override val blockWidth: Double = width / 10,
) : CarSimulationParams {

    /**
     * The carSize and blockWidth defaults are computed at construction, so copy keeps the old
     * values unless they are passed again.
     */
    companion object {
        /** Base car dimension in px; the car is this tall and 2.2361112 times as wide. */
        fun baseSizePx(density: Density) = with(density) { 40.dp.toPx() }
        /**
         * At density 2 the car is 80px tall and about 178.9px wide.
         */
        fun carSizePx(density: Density) = baseSizePx(density) * 2.2361112f
    }
}
