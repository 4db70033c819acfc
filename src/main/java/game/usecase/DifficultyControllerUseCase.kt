/*
 * Raises difficulty as time passes and resets the game on game over. Each delta-time tick sets
 * rawDifficulty to the current difficulty plus deltaTime × 0.04, so a delta of 0.5 adds 0.02.
 */
package game.usecase

import game.engine.GameContext
import kotlinx.coroutines.flow.collectLatest

class DifficultyControllerUseCase(gameContext: GameContext) : UseCase(gameContext) {

    override suspend fun onGameOver() {
        super.onGameOver()
        gameContext.game.reset()
    }

    override suspend fun onStart() {
        super.onStart()
        gameContext.timeManager.deltaTimeFlow.collectLatest { deltaTime ->
            gameContext.game.updateDifficulty {
                it.copy(rawDifficulty = it.difficulty + deltaTime * 0.04)
            }
        }
    }
}
