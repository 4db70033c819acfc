/*
 * Holds a polyline overlay's settings and mirrors them onto a Mapbox line layer and its GeoJSON
 * source. Every property starts from the given overlay. Assigning a property stores the value and
 * then reapplies the whole layer styling through refreshLayer. Only assigning nodes also replaces
 * the source geometry. Construction itself pushes nothing to the map, because property
 * initializers bypass the setters.
 */
package app.map.line

import app.camera.toCap
import app.camera.toLineDashArray
import app.camera.toPoint
import app.map.overlay2.CapStyle
import app.map.overlay2.PatternItem
import app.map.overlay2.PolylineOverlay
import app.map.overlay2.PolylineOverlay2
import com.mapbox.bindgen.Value
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng

class PolylineRenderer(
    marker: PolylineOverlay,
    val style: Style,
    private val lineLayer: LineLayer,
    private val geoJsonSource: GeoJsonSource,
    internal var features: FeatureCollection
) : PolylineOverlay2 {

    override var alpha: Float = marker.alpha
        set(value) {
            // The field is stored before refreshing because refreshLayer reads the current
            // property values.
            field = value
            refreshLayer()
        }

    override var zIndex: Float? = marker.zIndex
        set(value) {
            field = value
            refreshLayer()
        }

    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            refreshLayer()
        }

    override var nodes: List<LatLng> = marker.nodes
        set(value) {
            field = value
            // Passing true rebuilds the LineString from the new node list, while the other setters
            // leave the geometry untouched.
            refreshLayer(true)
        }

    override var geodesic: Boolean? = marker.geodesic
        set(value) {
            field = value
            refreshLayer()
        }

    override var color: Int? = marker.color
        set(value) {
            field = value
            refreshLayer()
        }

    override var lineWidth: Float = marker.lineWidth
        set(value) {
            field = value
            refreshLayer()
        }

    override var startCap: CapStyle? = marker.startCap
        set(value) {
            field = value
            refreshLayer()
        }

    override var endCap: CapStyle? = marker.endCap
        set(value) {
            field = value
            refreshLayer()
        }

    override var lineGradient: List<Pair<Float, Int>>? = marker.lineGradient
        set(value) {
            field = value
            refreshLayer()
        }

    override var lineDashArray: Array<PatternItem>? = marker.lineDashArray
        set(value) {
            field = value
            refreshLayer()
        }

    /**
     * Each call re-sets all styling rather than only the changed property, so the order of the
     * steps below decides which value wins.
     */
    private fun refreshLayer(refreshSource: Boolean = false) {
        if (refreshSource) {
            geoJsonSource.geometry(LineString.fromLngLats(nodes.map { it.toPoint() }))
        }

        // Inside apply, lineWidth, lineGradient and layerId resolve to the LineLayer's own
        // members, so the overlay's values are read through this@PolylineRenderer.
        lineLayer.apply {
            // Round is the default cap, and a non-null startCap replaces it further down.
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)
            // A gradient set on the overlay takes precedence over the plain color
            color?.let { lineColor ->
                if (this@PolylineRenderer.lineGradient == null) lineColor(lineColor)
            }
            // Without a gradient, the raw line-gradient property is set to null so that a gradient
            // from an earlier refresh does not outlive the switch to a plain color.
            if (this@PolylineRenderer.lineGradient == null) {
                this@PolylineRenderer.style.setStyleLayerProperty(layerId, "line-gradient", Value.nullValue())
            }
            // The overlay width is divided by 2.5, so 10f becomes 4.0.
            lineWidth(this@PolylineRenderer.lineWidth.toDouble() / 2.5)
            startCap?.let { lineCap(it.toCap()) }
            lineDashArray?.let { lineDasharray(it.toLineDashArray()) }
            // Each pair becomes one stop, interpolated linearly over progress along the line: the
            // first value is the position and the second the color, so (0f, red) and (1f, blue)
            // fade from red at the start to blue at the end.
            this@PolylineRenderer.lineGradient?.let { gradient ->
                lineGradient(
                    Expression.interpolate {
                        linear()
                        lineProgress()
                        gradient.forEach { gradientStop ->
                            stop {
                                literal(gradientStop.first.toDouble())
                                color(gradientStop.second)
                            }
                        }
                    }
                )
            }
            visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)
            lineOpacity(alpha.toDouble())
        }
    }
}
