/*
 * Builds a move listener that runs action only for user-driven moves: onMoveBegin sets a shared
 * flag, onMove checks it, and onMoveEnd clears it and calls moveEnded even when no user move
 * started.
 */
package app.map

import android.view.MotionEvent
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

/**
 * Executes the [action] when the map is moved by user
 */
fun onMapMovedByUser(action: () -> Unit, moveStarted: () -> Unit, moveEnded: () -> Unit): OnMoveListener {
    return object : OnMoveListener {
        var isMovingByUser = false

        override fun onMove(detector: MoveGestureDetector): Boolean {
            if (isMovingByUser) action()
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            detector.currentEvent.action.let {
                // Only ACTION_MOVE or ACTION_DOWN count as user moves; any other action leaves the
                // flag false, so moveStarted and action are skipped.
                isMovingByUser = listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN).contains(it)
            }
            if (isMovingByUser) moveStarted()
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            isMovingByUser = false
            moveEnded()
        }
    }
}
