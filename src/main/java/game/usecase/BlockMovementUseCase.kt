/*
 * Scrolls blocks leftward over time: onStart collects the delta-time flow and, for each value,
 * subtracts the game's speed for that delta from every block's x position.
 */
package game.usecase

import game.engine.GameContext
import kotlinx.coroutines.flow.collectLatest

class BlockMovementUseCase(gameContext: GameContext) : UseCase(gameContext) {

    private suspend fun moveBlocks() {
        gameContext.timeManager.deltaTimeFlow.collectLatest { deltaTime ->
            applyBlockMovement(deltaTime)
        }
    }

    fun applyBlockMovement(deltaTime: Double) {
        gameContext.blocks.update { currentBlocks ->
            currentBlocks.forEach {
                it.xPosition -= gameContext.game.blockMovementSpeed(deltaTime)
            }
            // Blocks are changed in place, and the same list is handed back.
            currentBlocks
        }
    }

    override suspend fun onStart() {
        super.onStart()
        moveBlocks()
    }
}
