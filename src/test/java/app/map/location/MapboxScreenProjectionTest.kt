/*
 * Checks that the fast batch projection of map coordinates to screen points agrees with the
 * single-point projection for the part of the list it is asked for.
 */
package app.map.location

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import sollafen.maps.models.location.MapLatLng

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapboxScreenProjectionTest {

    @Test
    fun fastProjectionTakesTheGivenRange() {
        val mapView = MapView(RuntimeEnvironment.getApplication())
        // Lays out a 400 by 800 view so that projection has a viewport to map into.
        mapView.layout(0, 0, 400, 800)
        val map = mapView.getMapboxMap()
        // Point takes longitude first (51.4, 35.7), whereas MapLatLng below takes latitude first.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(51.4, 35.7)).zoom(12.0).build())
        val projection = MapboxScreenProjection(map)
        val locations = listOf(MapLatLng(35.70, 51.40), MapLatLng(35.72, 51.38), MapLatLng(35.69, 51.43))

        // With arguments 1 and 1, the result is expected to hold only the point for locations[1].
        val points = projection.fastToScreenLocation(locations, 1, 1)!!

        val expected = projection.toScreenLocation(locations[1])
        assertEquals(1, points.size)
        // Allows 2 pixels of difference between the fast and the exact projection.
        assertEquals(expected.x.toFloat(), points[0].x.toFloat(), 2f)
        assertEquals(expected.y.toFloat(), points[0].y.toFloat(), 2f)
    }
}
