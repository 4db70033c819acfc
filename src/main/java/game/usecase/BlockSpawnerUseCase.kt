/*
 * Spawns obstacles with a randomly placed opening on a random timer. onStart watches the
 * delta-time flow. Once the chosen delay has passed, it picks a new delay from the difficulty's
 * range and calls createBlock. createBlock builds an obstacle at the right edge and either reuses
 * an off-screen block or appends the obstacle. It then stores the list and passes the obstacle to
 * the shield spawner.
 */
package game.usecase

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.game2.Obstacle
import app.random.nextIntIn
import game.engine.GameContext
import kotlinx.coroutines.flow.firstOrNull

class BlockSpawnerUseCase(
    gameContext: GameContext,
    private val shieldSpawnerUseCase: ShieldSpawnerUseCase
) : UseCase(gameContext) {

    suspend fun createBlock(density: Density) {
        val blockList = gameContext.blocks.blocks.firstOrNull() ?: emptyList()
        val list = blockList.toMutableList()

        // A fixed 18 dp margin is kept at the top and bottom, so the opening is placed only within
        // availableSpace.
        val gap = with(density) { 18.dp.toPx() }

        val availableSpace = gameContext.height - 2 * gap
        // A block that has scrolled off the left edge is reused instead of adding a new one
        val existingBlock = list.firstOrNull { it.xPosition < -it.width }

        val minimumThroatSize = gameContext.game.currentDifficulty.minimumThroatSize()
        val throatSize: Float =
            with(density) {
                (minimumThroatSize + (gameContext.game.currentDifficulty.maximumThroatSize() - minimumThroatSize) * gameContext.random.nextFloat())
                    .toPx()
            }

        val coercedThroatSize = throatSize.coerceAtMost(gameContext.height.toFloat() * 0.9f)
        // The top part is a random share of the space not taken by the opening. For example, with
        // availableSpace 1000 and an opening of 300, the top falls between 0 and 700, and the
        // bottom is 1000 − top − 300.
        val throatTopHeight = gameContext.random.nextFloat() * (1f - (coercedThroatSize / availableSpace)) * availableSpace

        val obstacle = Obstacle(
            xPosition = gameContext.width,
            width = gameContext.blockWidth,
            topHeight = gap + throatTopHeight,
            bottomHeight = gap + (availableSpace - throatTopHeight - coercedThroatSize),
            screenHeight = gameContext.height
        )

        if (existingBlock != null) {
            existingBlock.createFrom(obstacle)
        } else {
            list.add(obstacle)
        }

        gameContext.blocks.update { list }
        shieldSpawnerUseCase.blockCreated(obstacle)
    }

    override suspend fun onStart() {
        super.onStart()
        // Because time starts at 0, the first tick always passes the check and spawns a block at
        // once.
        var time = 0L
        var delay = gameContext.game.currentDifficulty.minimumBlockCreationTime()
        // Spawn a block each time the randomized delay has elapsed
        gameContext.timeManager.deltaTimeFlow.collect {
            if (System.currentTimeMillis() - time >= delay) {
                delay = gameContext.random.nextIntIn(
                    gameContext.game.currentDifficulty.minimumBlockCreationTime(),
                    gameContext.game.currentDifficulty.maximumBlockCreation()
                )
                time = System.currentTimeMillis()

                createBlock(gameContext.density)
            }
        }
    }
}
