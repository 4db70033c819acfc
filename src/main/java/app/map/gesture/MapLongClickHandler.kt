/*
 * Dispatches showDestinationPreview for each long-pressed point while the intercept option is on,
 * then ticks hapticFeedback. Unlike the location-aware handler, it does no location check.
 * Attaching registers the listener and creates hapticFeedback, and detaching removes the listener
 * and clears the field.
 */
package app.map.gesture

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import app.mapbox.listeners.n
import ml.h_2
import app.dispatch3.g
import app.dispatch3.showDestinationPreview
import zl.dispatch

class MapLongClickHandler(
    private val store: g,
    private val mapView: MapView,
    private val context: hl.e_2
) : hm.e_2() {

    private val longClickListener = OnMapLongClickListener { point ->
        if (context.options.enableMapLongClickIntercept.value) {
            store.dispatch(showDestinationPreview(point))
            hapticFeedback?.tick()
        }
        // Always returns false, so the press is never marked as consumed.
        return@OnMapLongClickListener false
    }

    private var hapticFeedback: h_2? = null

    override fun onAttached(mapboxNavigation: n) {
        super.onAttached(mapboxNavigation)

        hapticFeedback = h_2.create(mapboxNavigation.navigationOptions.applicationContext)
        mapView.gestures.addOnMapLongClickListener(longClickListener)
    }

    override fun onDetached(mapboxNavigation: n) {
        super.onDetached(mapboxNavigation)

        mapView.gestures.removeOnMapLongClickListener(longClickListener)
        hapticFeedback = null
    }
}
