/*
 * Bundles the game's collaborators into one GameContext built from a GameConfig. The companion's
 * invoke creates a fresh scope, controller and models: the config goes to the player, shield and
 * game models, the time provider to the game model, and the preference store to the score model.
 * It then passes them all to the primary constructor.
 */
package app.game

import game.engine.GameContext
import app.game.control.GameController
import app.game.model.BlocksModel
import app.game.model.GameModel
import app.game.model.PlayerModel
import app.game.model.ScoreModel
import app.game.model.ShieldModel
import app.prefs.UserPrefDataStore
import app.game2.GameConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import rates.DeltaTimeProvider

class GameSession(
    private val context: GameConfig,
    override val coroutineScope: CoroutineScope,
    override val timeManager: DeltaTimeProvider,
    override val player: PlayerModel,
    override val shield: ShieldModel,
    override val gameController: GameController,
    override val score: ScoreModel,
    override val blocks: BlocksModel,
    override val game: GameModel,
) : GameContext(context) {

    companion object {
        /**
         * Lets callers write GameSession(config, timeManager, prefs) like a constructor call,
         * while the full constructor still accepts parts built elsewhere.
         */
        operator fun invoke(
            context: GameConfig,
            timeManager: DeltaTimeProvider,
            userPrefDataStore: UserPrefDataStore,
        ): GameSession {
            // Each session built here gets its own new scope on the Default dispatcher.
            val scope = CoroutineScope(Dispatchers.Default)
            val gameController = GameController()
            val score = ScoreModel(userPrefDataStore)
            val player = PlayerModel(context)
            val shield = ShieldModel(context)
            val blocks = BlocksModel()
            val game = GameModel(context, timeManager)
            return GameSession(
                context = context,
                coroutineScope = scope,
                timeManager = timeManager,
                player = player,
                shield = shield,
                gameController = gameController,
                score = score,
                blocks = blocks,
                game = game,
            )
        }
    }

}
