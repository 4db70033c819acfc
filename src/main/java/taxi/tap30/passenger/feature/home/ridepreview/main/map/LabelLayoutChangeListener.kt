/*
 * A one-shot layout listener that moves a location label to the screen position of a fixed map
 * coordinate once the observed view has been laid out.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.view.View
import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

class LabelLayoutChangeListener(
    private val label: MapLocationLabelView,
    private val mapController: MapController,
    private val location: LatLng
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It unregisters before repositioning, so later layout passes do not move the label again.
        v.removeOnLayoutChangeListener(this)
        label.updatePosition(mapController.projectionHandler.toScreenLocation(location))
    }
}
