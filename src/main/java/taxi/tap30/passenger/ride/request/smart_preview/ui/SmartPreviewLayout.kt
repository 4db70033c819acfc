/*
 * Reports upward finger movement inside this layout to a listener while leaving the touch handling
 * itself to LinearLayout. onInterceptTouchEvent stores the y of each ACTION_DOWN, and on each
 * later ACTION_MOVE whose y is above that point it calls the listener set through onScrollUp. The
 * interception result is left to LinearLayout's default.
 */
package taxi.tap30.passenger.ride.request.smart_preview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

internal class SmartPreviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onScrollUpListener: (() -> Unit)? = null
    /**
     * Set only on ACTION_DOWN and never updated during a move, so it marks where the gesture
     * started.
     */
    private var lastTouchY = 0f

    fun onScrollUp(listener: (() -> Unit)?) {
        onScrollUpListener = listener
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // The finger moved above the point where the touch started
                if (event.y < lastTouchY) {
                    // Fires on every qualifying move event, so one upward drag usually calls the
                    // listener many times.
                    onScrollUpListener?.invoke()
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }
}
