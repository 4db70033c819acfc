/*
 * A drawable game component whose per-frame update does nothing by default. Lifecycle calls fall
 * through to GameComponent's defaults, and each layer must supply onDraw.
 */
package game.hud

import android.graphics.Canvas
import app.difficulty.DifficultyController
import app.game.controller.DriverGameController
import game.driver.engine.GameComponent

interface Layer2 : GameComponent {
    override fun onUpdate(delta: Double, difficultySettings: DifficultyController.DifficultySettings) {
        // Layers do nothing per frame unless they override this.
    }

    override fun onStateChanged(state: DriverGameController.GameState) {
        super.onStateChanged(state)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun onDraw(canvas: Canvas)
}
