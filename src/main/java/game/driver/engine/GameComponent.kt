/*
 * Hooks a game part receives; the start, stop and state-change hooks default to no-ops, and only
 * onUpdate must be implemented.
 */
package game.driver.engine

import app.difficulty.DifficultyController.DifficultySettings
import app.game.controller.DriverGameController

interface GameComponent {

    fun onStart() {}
    fun onStop() {}

    fun onStateChanged(state: DriverGameController.GameState) {}
    fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings)
}
