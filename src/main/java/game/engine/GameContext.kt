/*
 * Collects the game's models and the dependencies the game needs into one abstract holder. The
 * car-simulation parameters are forwarded to the supplied GameConfig by delegation. Subclasses
 * must provide the five models, the time provider, the controller and the coroutine scope. Only
 * the random source has a default.
 */
package game.engine

import androidx.compose.runtime.Stable
import app.game.control.GameController
import dependencies.GameDependencies
import app.game.model.BlocksModel
import app.game.model.GameModel
import app.game.model.PlayerModel
import app.game.model.ScoreModel
import app.game.model.ShieldModel
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import app.game2.GameConfig
import app.game.physics.CarSimulationParams
import rates.DeltaTimeProvider

@Stable
abstract class GameContext(
    private val context: GameConfig
) : CarSimulationParams by context, GameDependencies {
    abstract val game: GameModel
    abstract val player: PlayerModel
    abstract val score: ScoreModel
    abstract val blocks: BlocksModel
    abstract val shield: ShieldModel

    abstract override val timeManager: DeltaTimeProvider
    abstract override val gameController: GameController
    abstract override val coroutineScope: CoroutineScope
    /**
     * Each context gets its own unseeded Random, so runs are not repeatable unless a subclass
     * overrides this property.
     */
    override val random: Random = Random()
}
