/*
 * Adapters between the app's map models and Mapbox, plus tap and gesture helpers. Conversion
 * functions turn point lists and bounds into GeoJSON features, coordinate bounds, edge insets,
 * camera options and a Google-style visible region. A tap goes through registerClickListener,
 * which queries rendered features in a small screen box on the app's own layers. It then hands the
 * results to onQueryFeaturesResult, which matches them by feature id against layer attachments and
 * notifies the listeners. Two factories wrap plain lambdas as Mapbox lifecycle and move listeners.
 */
package app.map.api

import android.graphics.RectF
import android.view.MotionEvent
import app.map.attachment.Attachment
import app.map.attachment.LayerAttachment
import app.map.location.MapProjection
import app.map.model2.MapLatLngBounds
import cartography.map.Padding
import cartography.map.ScreenProjection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.plugin.gestures.OnMoveListener
import app.camera.toPoint
import kotlin.jvm.internal.Ref
import sollafen.maps.models.location.MapLatLng
import sollafen.maps.view.MapboxXView
import java.util.UUID

/**
 * Matches each queried feature to attachments by id. An attachment qualifies only if it is a
 * LayerAttachment whose feature collection holds a feature with the same id, so other attachment
 * types never match. Every listener is called once per matched attachment per queried feature, so
 * an attachment matched by two queried features is reported twice. The shared flag is set to true
 * when any match occurs and is never reset here.
 */
private fun onQueryFeaturesResult(
    attachments: List<Pair<String, Attachment>>,
    featuresClicked: Ref.BooleanRef,
    attachmentClickListeners: List<(Attachment) -> Unit>,
    features: Expected<*, List<QueriedFeature>>
) {
    // A failed query leaves value null, so nothing is matched and the flag keeps its current
    // value.
    features.value?.forEach { feature ->
        val featureAttachments = mutableListOf<Pair<String, Attachment>>()
        attachments.forEach { attachment ->
            val layerAttachment = attachment.second as? LayerAttachment
            if (layerAttachment?.featureCollection()
                    ?.features()
                    ?.any { it.id() == feature.feature.id() } == true
            ) {
                featureAttachments.add(attachment)
            }
        }
        if (featureAttachments.isNotEmpty()) {
            featureAttachments.forEach { featureAttachment ->
                attachmentClickListeners.forEach { listener ->
                    listener(featureAttachment.second)
                }
            }
            featuresClicked.element = true
        }
    }
}


fun com.zalrerex.cartographer.LatLngBounds.toCoordinateBounds() = CoordinateBounds(
    southwest.toPoint(),
    northeast.toPoint()
)

/**
 * Each point becomes a GeoJSON point feature with no properties and a fresh random UUID as its id,
 * so ids differ on every call; these ids are what tap matching compares against. Point.fromLngLat
 * takes longitude first.
 */
fun List<MapLatLng>.toFeatureCollection(): FeatureCollection =
    FeatureCollection.fromFeatures(map {
        Feature.fromGeometry(
            Point.fromLngLat(it.longitude, it.latitude),
            null,
            UUID.randomUUID().toString()
        )
    })

/**
 * Maps padding to EdgeInsets in top, left, bottom, right order, and a null padding or null side
 * becomes 0.0; for example, null padding gives all-zero insets.
 */
fun toEdgeInsets(padding: Padding?): EdgeInsets {
    return EdgeInsets(
        padding?.top?.toDouble() ?: 0.0,
        padding?.left?.toDouble() ?: 0.0,
        padding?.bottom?.toDouble() ?: 0.0,
        padding?.right?.toDouble() ?: 0.0
    )
}

/**
 * Computes a camera that fits the bounds, using the inset-aware overload only when insets are
 * given. It returns a builder so callers can still change zoom, bearing or other fields before
 * use.
 */
fun MapView.cameraLocationForBounds(
    bound: MapLatLngBounds,
    insets: EdgeInsets?,
): CameraOptions.Builder = mapboxMap
    .let { view ->
        val cbounds = CoordinateBounds(bound.southwest.toPoint(), bound.northeast.toPoint())
        insets?.let { view.cameraForCoordinateBounds(cbounds, it) }
            ?: view.cameraForCoordinateBounds(cbounds)
    }.toBuilder()

/**
 * Adapts a ScreenProjection to MapProjection by converting each MapLatLng to the cartographer type
 * on the way in and converting the result back to MapLatLng on the way out.
 */
fun ScreenProjection.projectionHandler() = object : MapProjection {
    override fun fastToScreenLocation(
        coordinates: List<MapLatLng>,
        startIndex: Int,
        direction: Int
    ): Array<android.graphics.Point> = this@projectionHandler.fastToScreenLocation(
        coordinates.map { it.toCartographerLatLng() },
        startIndex,
        direction
    )

    override fun fromScreenLocation(point: android.graphics.Point): MapLatLng {
        return this@projectionHandler.fromScreenLocation(point).toMapLatLng()
    }

    override fun toScreenLocation(coordinate: MapLatLng): android.graphics.Point {
        return this@projectionHandler.toScreenLocation(coordinate.toCartographerLatLng())
    }

}

/**
 * Handles a tap at a geographic point by querying rendered features near it on the listed layers
 * and forwarding any matches to onQueryFeaturesResult, which sets featuresClicked from inside the
 * query callback.
 */
fun MapboxXView.registerClickListener(
    point: Point,
    mapBoxMap: MapboxMap,
    addedLayerIds: List<Pair<Float, String>>,
    attachments: List<Pair<String, Attachment>>,
    attachmentClickListeners: List<(Attachment) -> Unit>
): Boolean {

    val featuresClicked = Ref.BooleanRef()
    // Query a small box around the tapped point on screen
    val click = projectionHandler.toScreenLocation(point.toMapLatLng()).let {
            val x = it.x
            val y = it.y
            // The box extends 10 px each way; for example, a tap projected to (100, 200) gives the
            // box (90, 190) to (110, 210).
            RectF(
                x - 10f,
                y - 10f,
                x + 10f,
                y + 10f
            )
        }.let { bounds ->
            RenderedQueryGeometry.valueOf(
                ScreenBox(
                    ScreenCoordinate(bounds.left.toDouble(), bounds.top.toDouble()),
                    ScreenCoordinate(bounds.right.toDouble(), bounds.bottom.toDouble())
                )
            )
        }

    // Only the layer ids are used; the Float in each pair is ignored here.
    val layerIds = addedLayerIds.map { it.second }

    // The literal(true) filter accepts every feature on those layers, so only the box and the
    // layer list limit the result.
    mapBoxMap.queryRenderedFeatures(
        click,
        RenderedQueryOptions(layerIds, literal(true))
    ) { features ->
        onQueryFeaturesResult(attachments, featuresClicked, attachmentClickListeners, features)
    }

    return featuresClicked.element

}

/**
 * Only onDestroy runs action; start, stop and low-memory callbacks do nothing.
 */
internal fun onMapboxDestroy(
    action: () -> Unit
) = object : MapboxLifecycleObserver {
    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onLowMemory() = Unit

    override fun onDestroy() {
        action()
    }
}

internal fun onMapMovedByUser(
    action: () -> Unit,
    moveStarted: () -> Unit,
    moveEnded: () -> Unit
) = object : OnMoveListener {
    // Set only at move begin, from the gesture's current event, and cleared at move end, so it
    // gates action for the whole gesture.
    var isMovingByUser = false
    override fun onMoveBegin(detector: MoveGestureDetector) {

        // Counts the move as user-driven when the current event is a DOWN or MOVE action; any
        // other action keeps both action and moveStarted from running for this gesture.
        isMovingByUser = listOf(
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_DOWN
        ).contains(detector.currentEvent.action)

        if (isMovingByUser) moveStarted()
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        if (isMovingByUser) {
            action()
        }
        // Returning false leaves the move for the map to handle, so the camera still pans.
        return false
    }

    // moveEnded runs at every move end, even when moveStarted was skipped at begin.
    override fun onMoveEnd(detector: MoveGestureDetector) {
        isMovingByUser = false

        moveEnded()
    }
}

/**
 * Listener that runs [action] while the map is moved by the user.
 * @see [onMapMovedByUser]
 */
internal fun onMapMoveByUser(action: () -> Unit): OnMoveListener = onMapMovedByUser(
    action = action,
    moveStarted = {},
    moveEnded = {}
)

/**
 * Builds a Google VisibleRegion whose near-left, near-right, far-left and far-right corners are
 * southwest, southeast, northwest and northeast, with lat/lng bounds spanning the southwest and
 * northeast corners.
 */
fun CoordinateBounds.getVisibleRegion() = VisibleRegion(
    southwest.toGoogleLatLng(),
    southeast().toGoogleLatLng(),
    northwest().toGoogleLatLng(),
    northeast.toGoogleLatLng(),
    run {
        LatLngBounds(
            LatLng(
                southwest.latitude(),
                southwest.longitude()
            ),
            LatLng(
                northeast.latitude(),
                northeast.longitude()
            )
        )
    }
)
