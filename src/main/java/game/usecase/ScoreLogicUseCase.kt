/*
 * On every car state emission, awards one point for each unscored block whose score rectangle
 * overlaps the car.
 */
package game.usecase

import game.engine.GameContext
import geometry.isCollidingWith

class ScoreLogicUseCase(private val scope: GameContext) : UseCase(scope) {
    override suspend fun onStart() {
        super.onStart()

        scope.player.car.collect {
            val blocks = scope.blocks.value

            for (block in blocks) {
                val playerRect = RectMapper.toRect(scope, scope.player.car.value)

                if (!block.scored && block.getScoreRect().isCollidingWith(playerRect)) {
                    // Marking the block stops later overlaps with it from scoring again.
                    block.scored = true
                    scope.score.increment()
                }
            }
        }
    }
}
