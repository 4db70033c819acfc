/*
 * Bridges location updates into the Mapbox location component. It holds at most one consumer at a
 * time, and each update is forwarded to that consumer as a GeoJSON point with a short animation.
 */
package app.map.location

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import sollafen.maps.models.location.MapLatLng

class MapLocationProvider : LocationProvider {
    private var locationConsumer : LocationConsumer? = null

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        this.locationConsumer = locationConsumer
    }

    /**
     * Clears the stored consumer whatever instance is passed, so any later updates are dropped.
     */
    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        this.locationConsumer = null
    }

    fun onLocationUpdated(latLng: MapLatLng){
        // GeoJSON points take longitude first. The 200 ms duration animates the puck between
        // fixes, and nothing happens when no consumer is registered.
        locationConsumer?.onLocationUpdated(Point.fromLngLat(latLng.longitude, latLng.latitude), options = { duration = 200L })
    }

}
