/*
 * A one-shot layout listener that has the handler place a marker icon at the screen location of a
 * fixed map coordinate once the observed view has been laid out.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.view.View
import android.widget.ImageView
import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController

class MarkerLayoutChangeListener(
    private val handler: RidePreviewMapHandler,
    private val icon: ImageView,
    private val controller: MapController,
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
        // Removing itself first keeps later layout passes from moving the icon again.
        v.removeOnLayoutChangeListener(this)
        handler.positionView(icon, controller.projectionHandler.toScreenLocation(location))
    }
}
