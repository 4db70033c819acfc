/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.navigation.location

import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

/**
 * The location source of the map's user puck: each new position is kept and passed to the
 * registered consumers (the key points first, then the location itself).
 */
class NavigationLocationProvider : LocationProvider {
    private val consumers = mutableSetOf<LocationConsumer>()

    var lastLocation: Location? = null
        private set
    var lastKeyPoints: List<Location> = emptyList()
        private set

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        consumers += locationConsumer
        lastLocation?.let { location ->
            locationConsumer.onLocationUpdated(Point.fromLngLat(location.longitude, location.latitude))
        }
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers -= locationConsumer
    }

    fun changePosition(location: Location, keyPoints: List<Location> = emptyList()) {
        lastLocation = location
        lastKeyPoints = keyPoints
        val points = (keyPoints + location).map { Point.fromLngLat(it.longitude, it.latitude) }.toTypedArray()
        consumers.toList().forEach { consumer ->
            consumer.onLocationUpdated(*points)
            if (location.hasBearing()) consumer.onBearingUpdated(location.bearing.toDouble())
        }
    }
}
