/*
 * Builds a Mapbox line layer and a GeoJSON line source for a polyline overlay. It adds them to the
 * map delegate at the overlay's z index and returns the renderer that addPolyline gives back.
 * Style settings are applied in order inside the layer builder, so later calls replace earlier
 * ones. Ids come from the overlay's hashCode, which lets detach remove the same layer and source.
 */
package attachment

import app.camera.MapboxMapDelegate
import app.camera.toCap
import app.camera.toLineDashArray
import app.camera.toLineFeatureCollection
import app.map.line.PolylineRenderer
import app.map.overlay2.PolylineOverlay
import app.map.overlay2.PolylineOverlay2
import cartography.map.LayerLifecycle
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class PolylineAttachmentFactory :
    LayerLifecycle<MapboxMapDelegate, PolylineOverlay, PolylineOverlay2> {

    override fun attach(attachment: PolylineOverlay, mapViewHandler: MapboxMapDelegate): PolylineOverlay2 {
        val layerId = attachment.layerId()
        val sourceId = attachment.sourceId()

        // line layer
        val layer = lineLayer(layerId, sourceId) {
            // A round cap is the default; a non-null startCap below replaces it.
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)

            // color / line gradient
            attachment.color
                ?.takeUnless { attachment.lineGradient != null }
                ?.let { color -> lineColor(color) }

            // For example, a lineWidth of 10 gives a width of 4.0. The colour above is skipped
            // whenever a gradient exists, which leaves the gradient to set the colour.
            lineWidth(attachment.lineWidth / 2.5)

            // line cap
            attachment.startCap?.let { cap -> lineCap(cap.toCap()) }

            // line dash array
            attachment.lineDashArray?.let { array -> lineDasharray(array.toLineDashArray()) }

            // line gradient
            attachment.lineGradient?.let { gradient ->
                lineGradient(Expression.interpolate {
                    // Interpolates linearly over lineProgress, which runs from 0 at the start of
                    // the line to 1 at its end. For example, stops (0, red) and (1, blue) give an
                    // even blend at the midpoint.
                    linear()
                    lineProgress()

                    // Stops are emitted in the gradient's iteration order, and Mapbox expects them
                    // in ascending order.
                    gradient.forEach { (stop, color) ->
                        stop {
                            literal(stop.toDouble())
                            color(color)
                        }
                    }
                })
            }

            lineOpacity(attachment.alpha.toDouble())
            visibility(if (attachment.visible) Visibility.VISIBLE else Visibility.NONE)

        }

        // line source
        val nodes = attachment.nodes.toLineFeatureCollection()
        // lineMetrics must be on for lineProgress to work, and so for the gradient.
        val source = GeoJsonSource.Builder(sourceId)
            .featureCollection(nodes)
            .lineMetrics(true)
            .build()

        mapViewHandler.addSourceLayer(
            source = source,
            layer = layer,
            z = attachment.zIndex ?: 0F,
            image = null
        )

        return mapViewHandler.addPolyline(attachment, PolylineRenderer(
            marker = attachment,
            style = mapViewHandler.style,
            lineLayer = layer,
            geoJsonSource = source,
            features = nodes
        ))
    }

    override fun detach(attachment: PolylineOverlay, mapViewHandler: MapboxMapDelegate) {
        // The null image id mirrors the null image passed in attach.
        mapViewHandler.removeSourceLayer(attachment.sourceId(), attachment.layerId(), null)
        mapViewHandler.removePolyline(attachment)
    }

    companion object PolylineIds {
        fun hashString(attachment: PolylineOverlay): String {
            return attachment.hashCode().toString()

        }

        fun PolylineOverlay.layerId() = "polyline-layer-id-${hashString(this)}"

        fun PolylineOverlay.sourceId() = "polyline-source-id-${hashString(this)}"
    }
}
