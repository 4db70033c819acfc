/*
 * Detects vertical flings and passes them to the swipe callbacks, whose boolean result becomes the
 * gesture's consumed flag; down and single-tap events are left unconsumed.
 */
package app.ridepreview.util

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeGestureListener(
    private val swipeUp: () -> Boolean,
    private val swipeDown: () -> Boolean,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        val deltaX = e2.x - (e1?.x ?: 0f)
        val deltaY = e2.y - (e1?.y ?: 0f)

        return when {
            // The motion must be mostly vertical, longer than 200 px and faster than 100 px/s. For
            // example, 250 up and 50 across gives a swipe up.
            abs(deltaX) < abs(deltaY) && deltaY < -200 && abs(velocityY) > 100 -> swipeUp()
            abs(deltaX) < abs(deltaY) && deltaY > 200 && abs(velocityY) > 100 -> swipeDown()

            else -> false
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }
}
