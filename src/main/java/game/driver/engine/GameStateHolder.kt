/*
 * Keeps the latest game state passed to onStateChanged, starting at Initialized, and answers
 * queries about it; isStarted is true only in Playing. Its update does nothing.
 */
package game.driver.engine

import app.difficulty.DifficultyController.DifficultySettings
import app.game.controller.DriverGameController.GameState

class GameStateHolder : GameComponent {

    private var state: GameState = GameState.Initialized

    fun currentState(): GameState = state

    val isFinishing: Boolean
        get() = state == GameState.Finishing

    val isStarted: Boolean
        get() = state == GameState.Playing

    override fun onStateChanged(state: GameState) {
        super.onStateChanged(state)
        this.state = state
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {}
}
