package app.game.physics

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

import app.game2.Car
import app.game2.Position

@Stable
interface CarSimulationParams {
    val acceleration: Double

    val blockWidth: Double

    val carSize: Size

    val defaultCar: Car
        get() = Car(0.0, defaultPosition, acceleration, false)

    // x is one twentieth of the width. y is 82% of the height minus half the car's width.
    // For example, width 400, height 1000 and car width 40 give (20, 800).
    val defaultPosition: Position
        get() = Position(width / 20, height * 0.82 - carSize.width / 2)

    val density: Density

    val height: Double

    // Jump acceleration is 30% of the base acceleration, for example 10 gives 3.
    val jumpAcceleration: Double
        get() = acceleration * 0.3

    val width: Double
}
