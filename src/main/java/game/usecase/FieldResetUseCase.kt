package game.usecase

import game.engine.GameContext

/** A new game starts at score 0; a game over clears the blocks and the shield. */
class FieldResetUseCase(gameContext: GameContext) : UseCase(gameContext) {
    override suspend fun onStart() {
        super.onStart()
        gameContext.score.reset()
    }

    override suspend fun onGameOver() {
        super.onGameOver()
        gameContext.blocks.reset()
        gameContext.shield.update { null }
    }
}
