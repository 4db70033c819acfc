/*
 * Feeds each touch that passes through this layout to a gesture detector built from a supplied
 * listener, and takes the gesture away from child views once the detector handles it; call
 * setDetector before any touch arrives.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import gesture.RidePreviewGestureListener

internal class TorvaVexGestureDetectorConstraintLayout(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Throws if read before setDetector has run.
     */
    private lateinit var detector: GestureDetector


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A true result sends child views a cancel event, and later events of that gesture come to
        // this layout instead.
        return detector.onTouchEvent(ev)
    }

    fun setDetector(detector: RidePreviewGestureListener) {
        this.detector = GestureDetector(context, detector)
    }
}
