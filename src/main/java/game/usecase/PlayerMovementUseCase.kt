/*
 * Moves the car vertically on each delta-time tick: speed grows by acceleration times the tick
 * length, and the new speed is added to y. onStart begins this loop and onGameOver resets the
 * player.
 */
package game.usecase

import game.engine.GameContext
import kotlinx.coroutines.flow.collectLatest

class PlayerMovementUseCase(private val scope: GameContext) : UseCase(scope) {
    suspend fun movePlayer() {
        // collectLatest cancels an unfinished update when a newer tick arrives.
        scope.timeManager.deltaTimeFlow.collectLatest { deltaTimeMs ->
            val car = scope.player.car.value
            val newSpeed = car.speed + scope.acceleration * deltaTimeMs

            var newPosition = car.position.copy(y = car.position.y + newSpeed)

            scope.player.update {
                it.copy(speed = newSpeed, position = newPosition)
            }
        }
    }

    override suspend fun onGameOver() {
        super.onGameOver()
        scope.player.reset()
    }

    override suspend fun onStart() {
        super.onStart()
        movePlayer()
    }
}
