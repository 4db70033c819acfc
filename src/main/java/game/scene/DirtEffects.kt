/*
 * Keeps a fixed pool of four dirt sprites around the car's position. Each call to
 * updateDirtSprites respawns dead sprites at random spots across the car's width and moves live
 * ones down while fading them, then passes the whole pool to the view. A sprite is marked dead
 * once it passes a line below the car, so the same four objects are reused rather than new ones
 * allocated.
 */
package game.scene

import android.content.Context
import app.ui.view.dp
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine
import game.driver.engine.Sprite
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import java.util.Random

class DirtEffects(
    private val gameView: DriverGameView,
    private val assetEngine: AssetEngine,
    private val context: Context,
) {

    private val sideInset = dp(32, context)
    private val topInset = dp(0, context)
    private val spawnGap = dp(24, context)
    private val spawnRange = dp(20, context)

    /**
     * Every sprite starts dead, so the first update respawns all of them.
     */
    private val dirtSprites = mutableListOf<Sprite>().also { dirts ->
        repeat(4) {
            dirts.add(
                Sprite(AssetEngine.AssetType.Dirt).apply {
                    isDead = true
                },
            )
        }
    }

    private val random = Random()

    internal fun updateDirtSprites(deltaTime: Double) {
        dirtSprites.forEach { d ->
            if (d.isDead) d.respawn()
            else d.advance(deltaTime)
        }

        gameView.updateDirt(dirtSprites)
    }

    // Revives a dead sprite at a random spot across the car's width with random alpha and size.
    private fun Sprite.respawn() {
        val carX = gameView.carLocationX()
        val carY = gameView.carLocationY()
        val carWidth = assetEngine.assetPack().car.image.width

        val minX = carX + sideInset
        val maxX = carX + carWidth - sideInset
        // With the current insets, the spawn band runs from carY + 4dp to carY + 24dp.
        val minY = carY - spawnRange + topInset + spawnGap
        val maxY = carY - topInset + spawnGap

        isDead = false
        reset(0)
        // nextFloat is in [0, 1), so alpha lands in [0.5, 1); size below uses the same range.
        alpha = (random.nextFloat() + 1) / 2
        startX = minX + random.nextFloat() * (maxX - minX)
        startY = minY + random.nextFloat() * (maxY - minY)
        size = ((random.nextFloat() + 1) / 2)
    }

    // Fades the sprite and moves it down; once it passes the limit it is marked dead.
    private fun Sprite.advance(deltaTime: Double) {
        val carY = gameView.carLocationY()
        // The kill line is carY + 20dp, checked before the sprite is moved.
        val filterY = carY + spawnRange - topInset
        if (startY > filterY) {
            isDead = true
            return
        }

        // The step is clamped, so alpha stays between 0 and 1 however long the frame is.
        alpha = (alpha - DifficultyController.DifficultySettings.withDeltaTime(2f, deltaTime, context))
            .coerceIn(0f, 1f)
        startY += DifficultyController.DifficultySettings.withDeltaTime(80f, deltaTime, context)
    }
}
