package taxi.tap30.core.ui.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps the map and reports when a touch on it starts (true) and ends (false). Touches still
 * reach the map below.
 */
class MapOverlayTouchHandler(context: Context) : FrameLayout(context) {

    private var touchListener: ((onTouchStarted: Boolean) -> Unit)? = null

    fun setOnTouchListener(listener: (onTouchStarted: Boolean) -> Unit) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListener?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.invoke(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
