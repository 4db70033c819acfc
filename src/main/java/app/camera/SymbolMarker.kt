/*
 * Mirrors a bitmap marker's properties onto a Mapbox symbol layer, its GeoJSON source and a style
 * image. Each setter stores the value and then reapplies the layer state. Only an icon change
 * re-registers the image under iconId, and only a markers change rebuilds the feature collection
 * sent to the source. Initial values are copied from the given marker without applying anything to
 * the style.
 */
package app.camera

import android.graphics.Bitmap
import cartography.map.AnchorPosition
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.IconMarkerOverlay

class SymbolMarker(
    marker: BitmapMarkerOverlay,
    val style: Style,
    private val layer: SymbolLayer,
    private val source: GeoJsonSource,
    private val iconId: String,
    features: FeatureCollection,
) : IconMarkerOverlay {

    /**
     * Holds the last collection built; it changes only when markers is set.
     */
    internal var features: FeatureCollection = features

    override var markers: List<LatLng> = marker.markers
        set(value) {
            field = value
            applyToStyle(updateFeatures = true)
        }

    override var alpha: Float = marker.alpha
        set(value) {
            field = value
            applyToStyle()
        }

    override var anchor: AnchorPosition = marker.anchor
        set(value) {
            field = value
            applyToStyle()
        }

    override var icon: Bitmap = marker.icon
        set(value) {
            field = value
            applyToStyle(updateImage = true)
        }

    override var rotation: Float? = marker.rotation
        set(value) {
            field = value
            applyToStyle()
        }

    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            applyToStyle()
        }

    override var zIndex: Float? = marker.zIndex
        set(value) {
            field = value
            applyToStyle()
        }

    private fun applyToStyle(updateImage: Boolean = false, updateFeatures: Boolean = false) {
        // Any failure in the style calls is swallowed, which leaves the setter's field changed
        // while the map keeps its old state.
        runCatching {
            // Alpha and anchor are reapplied on every call, whichever property triggered it.
            layer.setup(
                LayerParams(
                    alpha = alpha,
                    anchor = anchor,
                ),
            )

            if (updateImage) {
                // Removing first lets the null check below pass, so the new bitmap replaces the
                // old one; if the image is still present, it is not added again.
                style.safeRemoveImage(iconId)

                val loadIcon = icon

                if (style.getStyleImage(iconId) == null) {
                    style.addImage(iconId, loadIcon)
                }
            }

            // A null rotation leaves whatever rotation the layer already had.
            rotation?.let { layer.iconRotate(it.toDouble()) }

            // Visibility is re-sent on every apply, not only when visible changes.
            layer.visibility(visible.toVisibility())

            if (updateFeatures) {
                // Rebuilt from the full current list, so the source always receives every marker
                // and not just the change.
                val featureCollection = markers.toFeatureCollection()
                features = featureCollection
                source.featureCollection(featureCollection)
            }
        }
    }
}
