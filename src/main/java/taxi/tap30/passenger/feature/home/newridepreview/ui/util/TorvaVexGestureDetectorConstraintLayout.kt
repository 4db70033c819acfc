/*
 * Passes each touch it intercepts to a GestureDetector built from a SwipeGestureListener. It takes
 * the gesture from its children whenever the detector reports the event as handled.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.ridepreview.util.SwipeGestureListener

class TorvaVexGestureDetectorConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var detector: GestureDetector

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return detector.onTouchEvent(ev)
    }

    /**
     * Must be called before the first touch arrives, because reading the lateinit detector earlier
     * throws.
     */
    fun setDetector(detector: SwipeGestureListener) {
        this.detector = GestureDetector(this.context, detector)
    }
}
