/*
 * Spawns a block into one of three lanes whenever there is room, and delegates the other
 * GameComponent callbacks to gameProgressUpdatable. Each update, spawning is skipped while the
 * top-most block is still within the current level's minimum distance. Otherwise a lane is picked
 * at random, leaving out that block's lane and any lane whose top sprite sits within the maximum
 * distance.
 */
package app.difficulty

import android.content.Context
import app.difficulty.DifficultyController.DifficultySettings
import game.driver.engine.AssetEngine
import game.driver.engine.GameComponent
import game.driver.engine.GameStateHolder
import game.driver.engine.SpriteEngine

class BlockSpawner(private val spriteEngine: SpriteEngine,
                   private val context: Context,
                   private val gameProgressUpdatable: GameComponent = GameStateHolder()
):GameComponent by gameProgressUpdatable {
    private val lanes = listOf(1,2,3)

    override fun onUpdate(deltaTime: Double,difficultySettings: DifficultySettings) {
        spawnBlockIfNeeded(difficultySettings)
    }

    private fun spawnBlockIfNeeded(difficultySettings: DifficultySettings)
    {
        val blocks = spriteEngine.mostTopSprite(AssetEngine.AssetClass.Block)
        // With no block on screen, curY is Int.MAX_VALUE and curLane is -1, so the distance check
        // passes and no lane is excluded.
        val curY = blocks?.y ?: Int.MAX_VALUE
        val curLane = blocks?.lane ?: -1

        if(curY <= difficultySettings.minimumBlockDistance(context))
            return
        val lanesLeft = lanes.minus(curLane)

        val topBlocks = spriteEngine.topSpritesForLanes()

        // A lane counts as occupied when its top sprite's startY is below the maximum distance in
        // pixels. Null entries compare as Float.MAX_VALUE and are dropped.
        val otherTopNearBlocks = topBlocks
            .filter{
            (it?.startY ?: Float.MAX_VALUE) < difficultySettings.maximumBlockDistance(context)
        }.filterNotNull().map { it.lane }

        val canSpawn = lanesLeft.minus(otherTopNearBlocks.toSet())

        // When every lane is excluded, nothing spawns and the same check runs again on the next
        // update.
        if(canSpawn.isNotEmpty())
            spriteEngine.addAsset(AssetEngine.AssetClass.Block,canSpawn.random())
    }
}
