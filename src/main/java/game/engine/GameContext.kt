package game.engine

import androidx.compose.runtime.Stable
import controller.GameController
import dependencies.GameDependencies
import entities.Blocks
import app.ui.components.Game
import entities.Player
import entities.Score
import app.game2.Shield
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import app.game2.GameConfig
import app.game.physics.CarSimulationParams
import rates.DeltaTimeProvider

/**
 * Compose treats this as stable. Simulation parameters are delegated to the GameConfig, and
 * subclasses supply the entities and the engine services.
 */
@Stable
abstract class GameContext(
    private val context: GameConfig
) : CarSimulationParams by context, GameDependencies {
    abstract val game: Game
    abstract val player: Player
    abstract val score: Score
    abstract val blocks: Blocks
    abstract val shield: Shield

    abstract override val timeManager: DeltaTimeProvider
    abstract override val gameController: GameController
    abstract override val coroutineScope: CoroutineScope
    /**
     * Each instance gets its own unseeded Random, so two runs never share a random sequence.
     */
    override val random: Random = Random()
}
