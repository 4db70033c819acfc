/*
 * Checks on each update whether the player's box, shrunk by fixed margins, overlaps any alive
 * sprite from SpriteEngine. isColliding keeps the last result, so onCollisionDetected fires once
 * when a collision begins and not again until no sprite overlaps.
 */
package game.driver.engine

import android.content.Context
import app.difficulty.DifficultyController.DifficultySettings
import app.sky.assets.DisplayUtils
import game.scene.PlayerController

class CollisionDetector(
    private val spriteEngine: SpriteEngine,
    private val playerController: PlayerController,
    context: Context,
    private val onCollisionDetected: () -> Unit,
) : GameComponent {

    var isColliding: Boolean = false
        private set

    /**
     * Both margins are negative, so the shrink helpers move each player edge inward: left and
     * right by the dp(16) value, top and bottom by the dp(30) value.
     */
    private val horizontalMargin = -DisplayUtils.dp(30, context)
    private val verticalMargin = -DisplayUtils.dp(16, context)

    private fun shrinkLeft(x: Float): Float {
        return x - verticalMargin
    }

    private fun shrinkRight(xr: Float): Float {
        return xr + verticalMargin
    }

    private fun shrinkTop(y: Float): Float {
        return y - horizontalMargin
    }

    private fun shrinkBottom(yb: Float): Float {
        return yb + horizontalMargin
    }

    private fun overlaps(first: Float, second: Float, third: Float, fourth: Float): Boolean {
        // Closed intervals overlap when either start lies in the other; for 100..200 and 150..250,
        // 150 lies in 100..200. Touching ends count.
        return (third in first..second) || (first in third..fourth)
    }

    private val collisionCheckInterval = 0.1
    private var frameCounter = 0

    private fun checkCollision(): Boolean {
        return spriteEngine.aliveAssets().any { collides(it, playerController.player()) }
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        frameCounter = (frameCounter + 1) % (1 / collisionCheckInterval).toInt()
        val colliding = checkCollision()
        if (!isColliding && colliding) {
            isColliding = true
            onCollisionDetected()
        } else if (isColliding && !colliding) {
            isColliding = false
        }
    }

    private fun collides(
        sprite: Sprite,
        player: PlayerController.PlayerGameObject
    ): Boolean {
        // Sprites not yet positioned keep startX and startY at -Float.MAX_VALUE, so this skips
        // them.
        if (sprite.startX < -1000 || sprite.startY < -1000) {
            return false
        }
        val playerXL = shrinkLeft(player.startX)
        val playerXR = shrinkRight(player.endX)
        val playerYT = shrinkTop(player.startY)
        val playerYB = shrinkBottom(player.endY)
        return overlaps(sprite.startX, sprite.endX, playerXL, playerXR) &&
                overlaps(sprite.startY, sprite.endY, playerYT, playerYB)
    }
}
