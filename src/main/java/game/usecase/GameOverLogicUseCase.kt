/*
 * Checks on each delta-time tick whether the car's rectangle overlaps the top or bottom part of
 * any obstacle. It ends the game through the game controller on such a hit, or when the car leaves
 * the vertical bounds. A shield on the car can absorb one hit per pass, and then both the car's
 * shield flag and the blocks state are updated.
 */
package game.usecase

import app.game2.Obstacle
import game.engine.GameContext
import geometry.isCollidingWith

class GameOverLogicUseCase(private val scope: GameContext) : UseCase(scope) {
    suspend fun handleBlockCollisions(blocks: List<Obstacle>) {
        val playerRect = RectMapper.toRect(scope, scope.player.car.value)
        var blocksChanged = false

        // An active shield absorbs the first block hit: that block is marked as shielded and the shield is removed.
        // Blocks that are already shielded are ignored.
        // Colliding with any other block ends the game.
        var remainingShield = scope.player.car.value.hasShield

        // any stops at the first block that returns true, so later blocks are not checked; the
        // shield branch returns false so scanning goes on.
        val gameOver = blocks.any { dual ->
            val isTopColliding = dual.getTopRect().isCollidingWith(playerRect)
            val isBottomColliding = dual.getBottomRect().isCollidingWith(playerRect)

            val didIntersect = isTopColliding || isBottomColliding

            val isActiveCollision = !dual.isShielded && didIntersect

            if (remainingShield && isActiveCollision) {
                dual.isShielded = true
                blocksChanged = true
                remainingShield = false
                scope.player.update {
                    it.copy(hasShield = false)
                }
                false
            } else {
                isActiveCollision
            }
        }

        // The same list is pushed back only when a block became shielded in this pass.
        if (blocksChanged)
            scope.blocks.update { blocks }

        if (gameOver || isOutOfBounds())
            stop()
    }

    private fun isOutOfBounds(): Boolean {
        // Out of bounds when y plus 0.8 of the car height exceeds the field height, or y plus the
        // full car height is below zero.
        return scope.player.position.y + scope.carSize.height * 0.8 > scope.height || scope.player.position.y + scope.carSize.height < 0
    }

    private suspend fun stop() {
        scope.gameController.gameOver()
    }

    override suspend fun onStart() {
        super.onStart()
        scope.timeManager.deltaTimeFlow.collect {
            val blocks = scope.blocks.blocks.value
            handleBlockCollisions(blocks)
        }
    }
}
