/*
 * Starts the game on the first jump if needed, then sets the car's speed to the negated jump
 * acceleration.
 */
package game.usecase

import game.engine.GameContext

class JumpUseCase(private val scope: GameContext) : UseCase(scope) {
    fun jump() {
        if (!scope.gameController.isStarted)
            scope.gameController.start()

        scope.player.update {
            it.copy(speed = -1 * scope.jumpAcceleration)
        }
    }
}
