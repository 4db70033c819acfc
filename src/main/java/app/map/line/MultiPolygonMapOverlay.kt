/*
 * Keeps a Mapbox fill layer and its GeoJSON source in step with a multipolygon overlay. Each
 * property setter stores the new value and then calls applyStyle, which pushes the fill color,
 * opacity, visibility and geometry. The opacity is kept at or below the alpha channel of the
 * polygons' color.
 */
package app.map.line

import android.graphics.Color
import cartography.map.HexColor
import cartography.map.color
import app.camera.asRgb
import app.camera.toMultiPolygonFeatureCollection
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PolygonOverlay
import com.mapbox.geojson.MultiPolygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

class MultiPolygonMapOverlay(
    marker: MultiPolygonOverlay,
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    feature: MultiPolygon,
) : PolygonOverlay {

    /**
     * Rebuilt only when polygons is set, but sent to the source on every applyStyle call.
     */
    internal var feature: MultiPolygon = feature

    override var polygons: Pair<HexColor, List<List<LatLng>>> = marker.polygons
        set(value) {
            field = value
            feature = value.second.toMultiPolygonFeatureCollection()
            // Example: a color alpha of 128 gives 128/255 ≈ 0.502, so a current alpha of 0.8
            // becomes 0.502; a later color with a higher alpha does not raise it again.
            alpha = alpha.coerceAtMost(alphaFromColor(value.first.color))

            applyStyle()
        }

    // The alpha never exceeds the alpha channel of the polygons' color.
    override var alpha: Float = marker.alpha.coerceAtMost(
        alphaFromColor(marker.polygons.first.color)
    )
        set(value) {
            // Example: asking for 1.0 with a color alpha of 64 stores 64/255 ≈ 0.251.
            field = value.coerceAtMost(alphaFromColor(polygons.first.color))

            applyStyle()
        }

    override var zIndex: Float? = marker.zIndex
        set(value) {
            field = value

            applyStyle()
        }

    override var visible: Boolean = marker.visible
        set(value) {
            field = value

            applyStyle()
        }

    fun applyStyle() {
        layer.fillColor(polygons.first.asRgb().color)
        layer.fillOpacity(alpha.toDouble())
        layer.visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)

        // The geometry is rewritten even when only opacity or visibility changed.
        source.geometry(feature)
    }

    /**
     * Color.alpha yields 0 to 255, so the division gives 0 to 1.
     */
    fun alphaFromColor(color: Int): Float = (Color.alpha(color) / 255f).coerceIn(0f, 1f)
}
