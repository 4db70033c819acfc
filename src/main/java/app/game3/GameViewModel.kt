/*
 * Builds one game session and connects every game use case to it, exposing the session, a
 * GameManager and a tap handler to the UI. Timing comes from a DeltaTimeProvider fed by the given
 * Flow of delta values. The single ShieldSpawnerUseCase instance is both passed to
 * BlockSpawnerUseCase and listed as a use case, so both share that one object. The JumpUseCase
 * instance is kept in a field so that click() can reach it.
 */
package app.game3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.game.GameSession
import app.game.core.GameManager
import app.game2.GameConfig
import app.prefs.UserPrefDataStore
import game.usecase.ShieldSpawnerUseCase
import game.usecase.AttachmentHandler
import game.usecase.BlockMovementUseCase
import game.usecase.BlockSpawnerUseCase
import game.usecase.FieldResetUseCase
import game.usecase.DifficultyControllerUseCase
import game.usecase.GameOverLogicUseCase
import game.usecase.JumpUseCase
import game.usecase.PlayerMovementUseCase
import game.usecase.ScoreLogicUseCase
import rates.DeltaTimeProvider
import kotlinx.coroutines.flow.Flow as n0_2

class GameViewModel(
    private val gameConfig: GameConfig,
    private val userPrefDataStore: UserPrefDataStore,
    private val deltaTimeFlow: n0_2<Double>,
) {
    val assets = GameSession(
        context = gameConfig,
        timeManager = DeltaTimeProvider(gameConfig, deltaTimeFlow),
        userPrefDataStore = userPrefDataStore
    )

    private val appTheme = ShieldSpawnerUseCase(assets)

    private val jumpController = JumpUseCase(assets)

    /**
     * Every use case shares the same assets session, and they are handed to GameManager in this
     * order.
     */
    val gameManager = GameManager(
        assets = assets,
        useCases = listOf(
            PlayerMovementUseCase(assets),
            BlockMovementUseCase(assets),
            BlockSpawnerUseCase(assets, appTheme),
            appTheme,
            FieldResetUseCase(assets),
            AttachmentHandler(assets),
            GameOverLogicUseCase(assets),
            ScoreLogicUseCase(assets),
            DifficultyControllerUseCase(assets),
            jumpController
        )
    )

    fun click() {
        jumpController.jump()
    }

    companion object {
        /**
         * remember is keyed on gameConfig only, so a new view model is built only when the config
         * changes. A new userPrefDataStore or deltaTimeFlow on its own keeps the existing
         * instance.
         */
        @Composable
        fun rememberUIDI(
            gameConfig: GameConfig,
            userPrefDataStore: UserPrefDataStore,
            deltaTimeFlow: n0_2<Double>
        ) = remember(gameConfig) {
            GameViewModel(
                gameConfig = gameConfig,
                deltaTimeFlow = deltaTimeFlow,
                userPrefDataStore = userPrefDataStore
            )
        }
    }
}
