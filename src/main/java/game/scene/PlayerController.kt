/*
 * Owns the player sprite and moves it between lanes 1 to 3 on left and right input. The game
 * loop's onUpdate pushes the sprite to the view and checks for inactivity. onStart and every move
 * refresh the last-move time, and onIdle fires once idleTimeout milliseconds pass without a move.
 * Input and idle reports are both ignored while progress says the game is finishing, and onStop
 * brings a side-lane car back to lane 2.
 */
package game.scene

import app.game.controller.DriverGameController
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine
import game.driver.engine.GameComponent
import game.driver.engine.GameStateHolder
import game.driver.engine.Sprite
import taxi.tap30.findingdrivergame.game.view.DriverGameView

class PlayerController(
    private val driverGameView: DriverGameView,
    private val idleTimeout: Long = 15_000L,
    private val onIdle: () -> Unit,
    private val onMovement: () -> Unit,
    private val progress: GameStateHolder = GameStateHolder(),
) : GameComponent {

    private val player = PlayerGameObject(AssetEngine.AssetType.Player).apply { reset(2) }
    /**
     * MAX_VALUE makes the elapsed time negative, so idle cannot trigger before onStart sets a real
     * time.
     */
    private var lastMoveTime = Long.MAX_VALUE

    override fun onStart() {
        markMoved()
    }

    override fun onStateChanged(state: DriverGameController.GameState) {
        progress.onStateChanged(state)
    }

    override fun onStop() {
        if (player.lane == 1) {
            changeLane(2)
        } else if (player.lane == 3) {
            changeLane(2)
        }
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: DifficultyController.DifficultySettings,
    ) {
        driverGameView.updateCar(player)
        checkIdle()
    }

    fun player(): PlayerGameObject = player

    fun goLeft() {
        if (progress.isFinishing) return

        onMovement()
        markMoved()
        changeLane(player.lane - 1)
    }

    fun goRight() {
        if (progress.isFinishing) return

        onMovement()
        markMoved()
        changeLane(player.lane + 1)
    }

    private fun checkIdle() {
        // The timestamp is not reset here, so onIdle repeats on every update until the next move.
        val idle = System.currentTimeMillis() - lastMoveTime >= idleTimeout
        if (idle && !progress.isFinishing) onIdle()
    }

    // Lanes are numbered 1 (left) to 3 (right).
    private fun changeLane(lane: Int) {
        if (player.lane == lane) return

        player.previousLane = player.lane
        // goLeft from lane 1 requests lane 0, which is clamped back to 1, and previousLane is then
        // also 1.
        player.lane = lane.coerceIn(1, 3)
    }

    private fun markMoved() {
        lastMoveTime = System.currentTimeMillis()
    }

    data class PlayerGameObject(override var assetType: AssetEngine.AssetType) : Sprite(assetType) {

        /**
         * The argument is ignored and 2 is always passed to Sprite.reset.
         */
        override fun reset(lane: Int) {
            super.reset(2)
        }
    }
}
