/*
 * A click listener for the second marker that runs the Embrace pre-click hook, then passes its
 * marker to the handler's click callback and does nothing when that callback is null.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.view.View
import io.embrace.android.embracesdk.ViewSwazzledHooks
import marker.LocationMarker

class SecondMarkerClickListener(
    private val handler: RidePreviewMapHandler,
    private val marker: LocationMarker
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handler.markerClickCallback?.invoke(marker)
    }
}
