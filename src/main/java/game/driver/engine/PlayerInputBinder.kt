/*
 * Routes swipes and taps on the game view to the player: the init block installs a
 * SwipeTouchListener whose left and right callbacks reach goLeft and goRight through moveLeft and
 * moveRight.
 */
package game.driver.engine

import android.annotation.SuppressLint
import game.scene.PlayerController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

@SuppressLint("ClickableViewAccessibility")
class PlayerInputBinder(
    private val playerController: PlayerController,
    gameView: DriverGameView,
) {
    init {
        gameView.setOnTouchListener(
            SwipeTouchListener(
                onSwipeLeft = ::moveLeft,
                onSwipeRight = ::moveRight
            )
        )
    }

    fun moveLeft() {
        playerController.goLeft()
    }

    fun moveRight() {
        playerController.goRight()
    }
}
