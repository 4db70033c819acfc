/*
 * Checks that assigning new nodes to a polygon overlay rewrites the GeoJSON source behind its fill
 * layer.
 */
package app.map.line

import app.camera.toPolygonFeatureCollection
import app.map.overlay2.PolygonOverlay2
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolygonMapOverlayTest {

    @Test
    fun newNodesReachTheSource() {
        val first = listOf(LatLng(35.0, 51.0), LatLng(35.1, 51.0), LatLng(35.1, 51.1))
        val moved = listOf(LatLng(36.0, 52.0), LatLng(36.1, 52.0), LatLng(36.1, 52.1))
        // Source id "s" matches the source the fill layer "l" is built on.
        val source = GeoJsonSource.Builder("s").build()
        // The overlay starts from the first triangle, with the source's initial features built
        // from those nodes.
        val overlay = PolygonMapOverlay(
            PolygonOverlay2().apply { nodes = first }, Style(), FillLayer("l", "s"), source,
            first.toPolygonFeatureCollection()
        )

        // The nodes setter should push the moved triangle into the source.
        overlay.nodes = moved

        assertEquals(moved.toPolygonFeatureCollection(), source.data?.features()?.single()?.geometry())
    }
}
