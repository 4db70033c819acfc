/*
 * Adds an Android View to a map overlay view and moves it to the screen points that arrive through
 * setPosition. addTo gives the view wrap-content margin layout params before adding it, and
 * removeFrom takes it out again.
 */
package app.map.overlay2

import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.zalrerex.cartographer.CartographerOverlayView

class ViewMarker(private val view: View) : ViewOverlay.ViewPositionListener {
    fun addTo(
        overlayView: CartographerOverlayView
    ) {
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        overlayView.addView(view)
    }

    fun removeFrom(
        overlayView: CartographerOverlayView
    ) {
        overlayView.removeView(view)
    }

    fun setAlpha(alpha: Float) {
        view.alpha = alpha
    }

    // Centers the view on the given screen point.
    override fun setPosition(point: Point) {
        // Subtracting half the width and height centers the view. For example, a 40x20 view at
        // (100,50) is moved to (80,40). Before layout, both sizes are 0, so the top-left corner
        // lands on the point.
        val newLocation = Point(point.x - view.width / 2, point.y - view.height / 2)
        view.translationX = newLocation.x.toFloat()
        view.translationY = newLocation.y.toFloat()
        Log.d("ViewMarker", "setPosition ${view.id}: ${newLocation.x},$${newLocation.y}")
    }

    fun setVisibility(visibility:Int){
        view.visibility = visibility
    }
}
