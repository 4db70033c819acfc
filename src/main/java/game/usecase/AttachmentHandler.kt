/*
 * Watches every car update. When a car without a shield overlaps the shield on the field, it
 * removes that shield and marks the car as shielded.
 */
package game.usecase

import app.game2.toRect
import game.engine.GameContext
import geometry.isCollidingWith

/** The car takes the shield it touches. */
class AttachmentHandler(gameContext: GameContext) : UseCase(gameContext) {
    override suspend fun onStart() {
        super.onStart()
        // This collection never finishes on its own and ends only when the game's coroutine is
        // cancelled.
        gameContext.player.car.collect { car ->
            val shield = gameContext.shield.shield.value
            if (shield != null && !car.hasShield &&
                shield.toRect().isCollidingWith(RectMapper.toRect(gameContext, car))
            ) {
                gameContext.shield.update { null }
                gameContext.player.update { it.copy(hasShield = true) }
            }
        }
    }
}
