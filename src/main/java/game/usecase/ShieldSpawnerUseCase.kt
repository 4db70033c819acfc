package game.usecase

import app.game2.Obstacle
import app.game2.Position
import app.game2.Shield
import game.engine.GameContext

/** Puts a shield in some new blocks' gaps and scrolls it with the blocks. */
class ShieldSpawnerUseCase(gameContext: GameContext) : UseCase(gameContext) {
    fun blockCreated(obstacle: Obstacle) {
        // One block in four, while no shield is out and the car has none.
        if (gameContext.shield.shield.value != null || gameContext.player.car.value.hasShield ||
            gameContext.random.nextInt(4) != 0
        ) return
        val size = gameContext.shield.size
        val gap = obstacle.getScoreRect()
        gameContext.shield.update {
            Shield(Position(gap.center.x - size.width / 2.0, gap.center.y - size.height / 2.0), size)
        }
    }

    override suspend fun onStart() {
        super.onStart()
        gameContext.timeManager.deltaTimeFlow.collect { deltaTime ->
            val dx = gameContext.game.blockMovementSpeed(deltaTime)
            gameContext.shield.update { shield ->
                shield?.copy(topLeftPosition = shield.topLeftPosition.copy(x = shield.topLeftPosition.x - dx))
                    ?.takeIf { it.topLeftPosition.x + it.size.width > 0 }
            }
        }
    }
}
