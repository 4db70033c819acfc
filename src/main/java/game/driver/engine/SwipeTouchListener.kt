/*
 * Turns touch events into left and right callbacks: a horizontal drag past the threshold, or a
 * short tap on either half of the view. A cooldown after each swipe or release keeps one gesture
 * from firing twice, and hasSwiped keeps a finished swipe from also counting as a tap.
 */
package game.driver.engine

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class SwipeTouchListener(
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit
) : View.OnTouchListener {

    companion object {
        private const val SWIPE_THRESHOLD = 90
        private const val SWIPE_COOLDOWN_MS = 100L
        private const val TAP_SLOP = 20
    }

    private var lastSwipeTime = 0L
    private var hasSwiped = false

    private var lastX = -1f
    private var lastY = -1f

    private fun rememberXY(event: MotionEvent) {
        lastX = event.x
        lastY = event.y
    }

    private fun rememberSwiping() {
        lastSwipeTime = System.currentTimeMillis()
    }

    private fun considerAsAlreadySwiped(event: MotionEvent) {
        hasSwiped = true
        rememberSwiping()
        rememberXY(event)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                rememberXY(event)
                hasSwiped = false
                // Returning true for the down event makes the view deliver the following move and
                // up events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // dx is measured from the last remembered point, which moves only on a swipe or
                // during cooldown; from a down at 100, moves to 150 then 195 give dx 50, then 95,
                // firing a right swipe.
                val dx = event.x - lastX
                val currentTimeMs = System.currentTimeMillis()
                if (currentTimeMs - lastSwipeTime > SWIPE_COOLDOWN_MS) {
                    if (dx > SWIPE_THRESHOLD) {
                        onSwipeRight()
                        considerAsAlreadySwiped(event)
                    } else if (dx < -SWIPE_THRESHOLD) {
                        onSwipeLeft()
                        considerAsAlreadySwiped(event)
                    }
                } else {
                    rememberXY(event)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!hasSwiped) {
                    val x = event.x
                    val y = event.y
                    // A tap must stay within TAP_SLOP of the last remembered point on both axes.
                    if (abs(x - lastX) < TAP_SLOP && abs(y - lastY) < TAP_SLOP) {
                        if (x > (view.width / 2)) {
                            considerAsAlreadySwiped(event)
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                }
                rememberSwiping()
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> rememberSwiping()
        }
        return false
    }
}
