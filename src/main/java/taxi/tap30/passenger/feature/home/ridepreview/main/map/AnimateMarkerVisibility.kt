package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.animation.ValueAnimator
import android.view.View
import cartography.map.MapController2 as MapController

/**
 * A map controller action that follows the animator to fade the marker tagged with the type in or
 * out.
 */
class AnimateMarkerVisibility(
    private val markerType: DestinationNavigationType,
    private val visible: Boolean,
    private val animator: ValueAnimator
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        val view = applyOnMap.overlayView.findViewWithTag<View>(markerType) ?: return
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            view.alpha = if (visible) fraction else 1f - fraction
        }
    }
}
