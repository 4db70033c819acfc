/*
 * Passes externally supplied positions to a single registered Mapbox location consumer and
 * animates each move over 200 ms.
 */
package app.map

import android.animation.ValueAnimator
import app.flags.LatLng as LatLng2
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

class LocationAnimatedProvider : LocationProvider {
    /**
     * Only one consumer is kept, and a later registration replaces the earlier one.
     */
    private var locationConsumer: LocationConsumer? = null

    private fun configureAnimator(animator: ValueAnimator) {
        animator.duration = 200
    }

    fun onLocationUpdated(latLng: LatLng2) {
        // Nothing happens when no consumer is registered. Point takes longitude first, hence the
        // swapped order.
        locationConsumer?.onLocationUpdated(
            Point.fromLngLat(latLng.longitude, latLng.latitude)
        ) { configureAnimator(this) }
    }

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        this.locationConsumer = locationConsumer
    }

    /**
     * Clears the stored consumer whichever one is passed in.
     */
    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        this.locationConsumer = null
    }
}
