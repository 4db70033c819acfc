package game.usecase

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.game2.Car
import game.engine.GameContext

/** One piece of game logic: onStart runs while a game runs (cancelled at game over). */
abstract class UseCase(protected val gameContext: GameContext) {
    open suspend fun onStart() {}
    open suspend fun onGameOver() {}
}

object RectMapper {
    fun toRect(gameContext: GameContext, car: Car) =
        Rect(Offset(car.position.x.toFloat(), car.position.y.toFloat()), gameContext.carSize)
}
