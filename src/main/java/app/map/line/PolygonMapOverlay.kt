/*
 * Mirrors a single-polygon overlay onto a Mapbox fill layer and GeoJSON source. Each setter stores
 * its value and then calls updateLayer, which pushes visibility, opacity and colors. Only the
 * nodes setter rebuilds the polygon and asks updateLayer to send the new geometry to the source.
 */
package app.map.line

import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng
import app.camera.toPolygonFeatureCollection
import app.camera.toVisibility
import app.map.overlay2.PolygonOverlay2
import app.map.overlay2.ShapeOverlay

class PolygonMapOverlay(
    marker: PolygonOverlay2,
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    features: Polygon,
) : ShapeOverlay {

    /**
     * Replaced only by the nodes setter; that setter is the one that sends it to the source.
     */
    internal var features: Polygon = features

    /**
     * Unlike the multipolygon overlay, the value is stored as given, without capping by a color
     * alpha.
     */
    override var alpha: Float = marker.alpha
        set(value) {
            field = value

            updateLayer()
        }

    override var zIndex: Float? = marker.zIndex
        set(value) {
            field = value
            updateLayer()
        }

    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            updateLayer()
        }

    override var nodes: List<LatLng> = marker.nodes
        set(value) {
            field = value
            features = value.toPolygonFeatureCollection()
            // The geometry is rebuilt from the nodes before the layer update, so the source
            // receives the new polygon.
            updateLayer(geometryToUpdate = true)
        }

    override var fillColor: Int? = marker.fillColor
        set(value) {
            field = value
            updateLayer()
        }

    /**
     * Drawn as the layer's fill outline color.
     */
    override var strokeColor: Int? = marker.strokeColor
        set(value) {
            field = value
            updateLayer()
        }

    override var strokeWidth: Float? = marker.strokeWidth
        set(value) {
            field = value
            updateLayer()
        }

    override var geodesic: Boolean? = marker.geodesic
        set(value) {
            field = value
            updateLayer()
        }

    // Visibility, opacity and colors are pushed to the layer; the source geometry is refreshed on request.
    fun updateLayer(geometryToUpdate: Boolean = false) {
        layer.visibility(visible.toVisibility())
        layer.fillOpacity(alpha.toDouble())
        // A null color skips the call, so the layer keeps whatever color it had before.
        fillColor?.let { layer.fillColor(it) }
        strokeColor?.let { layer.fillOutlineColor(it) }
        // Defaults to false, so the geometry given at construction stays on the source until nodes
        // is set.
        if (geometryToUpdate) source.geometry(features)
    }
}
