/*
 * Owns a pool of sprites, moves each one down every update at the difficulty's speed and hands the
 * whole set to the game view. Dead sprites are reused for new blocks of the same asset type.
 * Scrolling runs only between onStart and killAll, which onStop and the Finishing state both call,
 * while dirt effects update every frame. One sprite per lane is tracked in topSprites for other
 * code to read.
 */
package game.driver.engine

import android.content.Context
import app.difficulty.DifficultyController.DifficultySettings
import app.game.controller.DriverGameController.GameState
import game.driver.engine.AssetEngine.AssetClass
import game.driver.engine.AssetEngine.AssetType
import game.scene.DirtEffects
import taxi.tap30.findingdrivergame.game.view.DriverGameView

class SpriteEngine(
    private val background: DriverGameView,
    context: Context,
    assetEngine: AssetEngine,
) : GameComponent {

    private val sprites = mutableSetOf<Sprite>()
    /**
     * One slot per lane, indexed by lane - 1, so lanes are expected to be 1 to 3.
     */
    private val topSprites = arrayOfNulls<Sprite>(3)

    private val dirtUpdater = DirtEffects(
        gameView = background,
        assetEngine = assetEngine,
        context = context,
    )

    override fun onStart() {
        active = true
    }

    override fun onStop() {
        killAll()
    }

    private fun obtainSprite(assetType: AssetType, lane: Int): Sprite {
        // Reuse needs the same asset type and a dead sprite; a live one is never taken.
        var sprite = sprites.find { it.assetType == assetType && it.isDead }
        return if (sprite != null) {
            sprite.reset(lane)
            sprite.assetType = assetType
            sprite
        } else {
            sprite = Sprite(assetType)
            sprite.reset(lane)
            sprites.add(sprite)
            sprite
        }
    }

    internal fun addAsset(assetType: AssetClass, lane: Int) {
        when (assetType) {
            AssetClass.Block -> obtainSprite(AssetType.blocks.random(), lane)
            else -> {} // TODO
        }
    }

    fun aliveAssets(): List<Sprite> {
        return sprites.filter { !it.isDead }
    }

    fun killAll() {
        active = false
        sprites.forEach { it.isDead = true }
        background.spritesUpdated(sprites)
    }

    override fun onStateChanged(state: GameState) {
        when (state) {
            GameState.Finishing -> killAll()
            else -> {} // no-op
        }
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        // Dirt runs before the active check so it keeps animating after killAll.
        dirtUpdater.updateDirtSprites(deltaTime)

        if (!active) {
            return
        }

        scrollSprites(deltaTime, difficultySettings)
    }

    private fun scrollSprites(deltaTime: Double, difficultySettings: DifficultySettings) {
        for (sprite in sprites) {
            // offsetDiff is the same for every sprite in a frame and is truncated to a whole step
            // before being added to y.
            val offsetDiff = DifficultySettings.withDeltaTime(
                difficultySettings.spriteScrollingSpeed(),
                deltaTime,
                background.context,
            ).toInt()
            sprite.y += offsetDiff

            val index = sprite.lane - 1
            val top = topSprites[index]
            // An empty slot or a dead occupant takes the sprite. An occupant with y at most
            // offsetDiff stays. Otherwise this sprite replaces it.
            topSprites[index] = when {
                top == null || top.isDead -> sprite
                // For example, with offsetDiff 5, an occupant at y 3 stays, while one at y 40 is
                // replaced.
                top.y <= offsetDiff -> top
                else -> sprite
            }
        }
        background.spritesUpdated(sprites)
    }

    fun topSpritesForLanes() = topSprites

    fun mostTopSprite(assetClass: AssetClass): Sprite? {
        // y grows as sprites scroll, so the smallest y picks the alive sprite of the class that
        // has scrolled least.
        return sprites
            .filter { it.assetType.assetClass == assetClass && !it.isDead }
            .minByOrNull { it.y }
    }

    private var active = false
}
