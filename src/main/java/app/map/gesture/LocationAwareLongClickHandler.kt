/*
 * Handles map long presses only between onAttached and onDetached. onAttached creates
 * hapticFeedback and registers the listener, and onDetached undoes both. When the intercept option
 * is on and the store state holds a location, a press dispatches two actions, the first built from
 * the point, and then ticks hapticFeedback.
 */
package app.map.gesture

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import app.clock.logW
import app.mapbox.listeners.n
import ml.h_2
import app.dispatch3.g

class LocationAwareLongClickHandler(
    private val store: g,
    private val mapView: MapView,
    private val context: hl.e_2
) : hm.e_2() {

    /**
     * Returns false in every branch, so the press is never reported as consumed.
     */
    private val longClickListener = OnMapLongClickListener { point ->
        if (context.options.enableMapLongClickIntercept.value) {
            val location = store.state.value.location
            // With a null location the press only logs a warning, and nothing is dispatched.
            if (location != null) {
                store.dispatch(yl.b_2.b_3(yl.a_2(point)))
                store.dispatch(cm.b_2.c_2)

                hapticFeedback?.tick()
            } else {
                logW(tag, "Current location is unknown so map long press does nothing")
            }
        }
        return@OnMapLongClickListener false
    }

    /**
     * Null outside the attached period, so the safe call skips the tick.
     */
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

    private companion object {
        val tag = this::class.java.simpleName
    }
}
