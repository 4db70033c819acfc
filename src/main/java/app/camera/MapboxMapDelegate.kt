/*
 * Adapts a Mapbox map view and its style to the MapController2 contract. At construction it hides
 * the map chrome, turns off rotate and pitch, and routes clicks, long clicks and camera gestures
 * to the listener lists held by the base class. Style layers are stacked by a z value kept in
 * layerOrder, which addSourceLayer and removeSourceLayer keep in step with the style and which the
 * click query uses as its layer filter. Overlay objects are mapped to their GeoJSON features, so a
 * clicked feature id can be traced back to its marker. Location display switches between a default
 * provider and one fed through updateLocation.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.CameraChangedEventData
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLngBounds

import app.map.api.toLatLng
import app.map.line.MultiPolygonMapOverlay
import app.map.line.PolygonMapOverlay
import app.map.line.PolylineRenderer
import app.map.location.MapLocationProvider
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.IconMarkerOverlay
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PolygonOverlay
import app.map.overlay2.PolygonOverlay2
import app.map.overlay2.PolylineOverlay
import app.map.overlay2.PolylineOverlay2
import app.map.overlay2.ShapeOverlay
import app.permissions.areLocationPermissionsGranted

import cartography.map.ApiUsageSource
import cartography.map.MapController2
import cartography.map.MapParams
import cartography.map.OverlayContainer
import cartography.map.Padding
import cartography.map.ScreenProjection

import kotlin.jvm.internal.Ref

import sollafen.maps.models.location.MapLatLng

class MapboxMapDelegate(
    private val mapView: MapView,
    private val mapboxMap: MapboxMap,
    val style: Style,
    override val overlayView: CartographerOverlayView,
    mapParams: MapParams = MapParams()
) : MapController2(mapParams) {

    /**
     * Filled by addMarker and emptied by removeMarker; onAttachmentClicked searches these lists to
     * turn a rendered feature id back into its marker key.
     */
    private val markerFeatures = mutableMapOf<BitmapMarkerOverlay, List<Feature>>()

    /**
     * Each of these feature maps is written by its add method and cleared by its remove method.
     */
    private val polygonFeatures = mutableMapOf<PolygonOverlay2, Polygon>()

    private val multiPolygonFeatures = mutableMapOf<MultiPolygonOverlay, MultiPolygon>()

    private val polylineFeatures = mutableMapOf<PolylineOverlay, List<Feature>>()

    private var trafficEnabled = false

    private var moveListener: OnMoveListener? = null
    private var cameraChangeListener: OnCameraChangeListener? = null

    /**
     * Ids of sources passed to addSourceLayer; clearAll removes each of them from the style.
     */
    private val sourceIds = mutableSetOf<String>()
    /**
     * Pairs of z and layer id, kept in ascending z order by addSourceLayer; layers added at z -100
     * never enter it, so clearAll and the click query both skip them.
     */
    private var layerOrder = listOf<Pair<Float, String>>()
    private val imageIds = mutableSetOf<String>()

    /**
     * Read by applyLocationProvider to pick the provider; true selects the platform default.
     */
    @Volatile
    private var useDefaultLocationProvider = true
    /**
     * Receives positions from updateLocation and serves as the location provider whenever the
     * default one is off.
     */
    private val locationHolder = MapLocationProvider()

    override val customViewAttachmentHandler: OverlayContainer = object : OverlayContainer {
        override fun addView(view: View) {
            overlayView.addView(view)
        }

        override fun removeView(view: View) {
            overlayView.removeView(view)
        }
    }

    override val projectionHandler: ScreenProjection = MapboxProjectionHandler(mapboxMap)

    override val camera = MapboxCameraController(mapView, mapboxMap)

    init {
        mapView.logo.enabled = false
        mapView.compass.enabled = false
        mapView.attribution.enabled = false
        mapView.gestures.run {
            rotateEnabled = false
            pitchEnabled = false
        }
        mapView.scalebar.enabled = false
        // Caps zoom at 19; setLatLngBoundsForCameraTarget later sets bounds on the same map.
        val boundsOptions = CameraBoundsOptions.Builder()
            .maxZoom(19.0)
            .build()
        mapboxMap.setBounds(boundsOptions)
        // Two click listeners are registered: this one queries rendered features for attachment
        // clicks and returns false so it does not claim the click, and the later one notifies the
        // plain click listeners.
        mapboxMap.addOnMapClickListener {
            queryFeaturesAt(it)
        }

        setupCameraListeners()
        // The camera controller shares the base class listener lists, so both camera paths notify
        // the same subscribers.
        camera.onCameraIdleListeners = onCameraIdleListeners
        camera.onCameraMoveStartedListeners = onCameraMoveStartedListeners
        camera.onCameraMoveCancelledListeners = onCameraMoveCancelledListeners

        mapView.gestures.addOnMapLongClickListener {
            onLongClick(it)
        }
        mapboxMap.addOnMapClickListener {
            onClick(it)
        }
    }

    private fun onLongClick(it: Point): Boolean {
        val latLng = it.toLatLng()
        onLongClickListeners.forEach {
            it.invoke(latLng)
        }
        // Reports the long click as handled only when at least one listener exists.
        return onLongClickListeners.isNotEmpty()
    }

    private fun onClick(it: Point): Boolean {
        val latLng = it.toLatLng()
        onClickListeners.forEach {
            it.invoke(latLng)
        }
        return onClickListeners.isNotEmpty()
    }

    private fun queryFeaturesAt(position: Point): Boolean {
        // Builds a 10 px box around the tapped pixel, e.g. a tap at (100, 200) queries from (90,
        // 190) to (110, 210).
        val screenPos = mapboxMap.pixelForCoordinate(position)
        val tolerance = 10.0
        val left = ScreenCoordinate(screenPos.x - tolerance, screenPos.y - tolerance)
        val right = ScreenCoordinate(screenPos.x + tolerance, screenPos.y + tolerance)
        val geometry = RenderedQueryGeometry(ScreenBox(left, right))
        mapboxMap.queryRenderedFeatures(
            geometry,
            RenderedQueryOptions(layerOrder.map { it.second }, null)
        ) {
            // The query result arrives through this callback, after queryFeaturesAt has already
            // returned.
            onAttachmentClicked(it)
        }
        return false
    }

    private fun onAttachmentClicked(it: Expected<String, List<QueriedFeature>>) {
        // A failed query has no value, so errors end here without notifying anyone.
        val features = it.value ?: return
        if (features.isEmpty()) return
        it.value?.forEach { featureQuery ->
            val feature = featureQuery.feature
            // Every marker whose feature list holds a feature with the same id fires the
            // listeners, so duplicate ids across markers notify once per marker.
            markerFeatures.forEach { (key, features) ->
                features.any { it.id() == feature.id() }
                    .also { isClicked ->
                        if (isClicked) {
                            onAttachmentClickedListeners.forEach {
                                it.invoke(key)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Fires only while no user drag is in progress; during a drag the move callback reports each
     * step instead, so events are not sent twice.
     */
    private fun onCameraMoved(isMovingByUser: Ref.BooleanRef, cameraChangedEventData: CameraChangedEventData) {
        if (!isMovingByUser.element) onCameraMovedListeners.forEach { it.invoke(ApiUsageSource.API_GESTURE) }
    }

    /**
     * Treats a move as user driven only when the gesture begins on a move or down event; other
     * moves skip the begin and move callbacks.
     */
    class MoveGestureListener(
        private val onMoveCallback: () -> Unit,
        private val onMoveBeginCallback: () -> Unit,
        private val onMoveEndCallback: () -> Unit
    ) : OnMoveListener {

        var isMovingByUser: Boolean = false

        override fun onMove(detector: MoveGestureDetector): Boolean {
            if (isMovingByUser) {
                onMoveCallback()
            }
            // Returning false leaves the map to move the camera as usual.
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            isMovingByUser = detector.currentEvent.action in listOf(
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_DOWN
            )
            if (isMovingByUser) {
                onMoveBeginCallback()
            }
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            // The flag is cleared before the end callback, and the end callback runs even for
            // moves that were not user driven.
            isMovingByUser = false
            onMoveEndCallback()
        }
    }

    private fun setupCameraListeners() {
        // Shared by the closures below: set true when a drag begins and false when it ends, and
        // read by onCameraMoved to hold back duplicate camera-move events.
        val byUser = Ref.BooleanRef()

        moveListener = createMoveListenerFor(
            onMoveCallback = {
                if (onCameraMovedListeners.isEmpty()) return@createMoveListenerFor
                onCameraMovedListeners.forEach {
                    it.invoke(ApiUsageSource.API_GESTURE)
                }
            },
            onMoveBeginCallback = {
                byUser.element = true
                onCameraMoveStartedListeners.forEach { it.invoke(ApiUsageSource.API_GESTURE) }
            },
            onMoveEndCallback = {
                onCameraIdleListeners.forEach { it.invoke(ApiUsageSource.API_GESTURE) }
                byUser.element = false
            }
        )

        cameraChangeListener = OnCameraChangeListener { event ->
            onCameraMoved(byUser, event)
        }

        // Both listeners are kept in fields, so the same instances are the ones registered with
        // the map.
        moveListener?.let { mapboxMap.addOnMoveListener(it) }
        cameraChangeListener?.let { mapboxMap.addOnCameraChangeListener(it) }
    }

    override fun clearAll() {
        // Layers are removed before sources because the style will not drop a source that a layer
        // still uses; images and imageIds are left as they are.
        layerOrder.map { it.second }
            .forEach {
                style.safeRemoveLayer(it)
            }
        sourceIds.forEach {
            style.safeRemoveSource(it)
        }
        layerOrder = emptyList()
        sourceIds.clear()
    }

    internal fun addSourceLayer(
        source: GeoJsonSource,
        layer: Layer,
        z: Float,
        image: Pair<String, Bitmap>?
    ) {
        sourceIds.add(source.sourceId)
        // Id of the style's lowest layer, or null when the style has no layers.
        val bottom = style?.styleLayers?.firstOrNull()?.id
        val item = z to layer.layerId

        // A z of -100 puts the layer right above the style's bottom layer, outside the tracked order.
        if (z == -100f && bottom != null) {
            style.addLayerAbove(layer, bottom)
        } else {
            // Finds the last tracked layer with z at or below the new one, e.g. with
            // [(1,"a"),(5,"b")] and z 3 the index is 0, so the layer goes above "a" and the list
            // becomes [(1,"a"),(3,new),(5,"b")]; an equal z lands above the existing one.
            val idx = layerOrder
                .indexOfLast { (lvl, _) -> lvl <= z }
                .takeIf { it >= 0 }
            when {
                idx != null -> {
                    // A failed insert is only printed, and the layer is still recorded in
                    // layerOrder.
                    runCatching {
                        style.addLayerAbove(
                            layer,
                            layerOrder[idx].second
                        )
                    }.onFailure {
                        it.printStackTrace()
                    }
                    layerOrder = layerOrder.toMutableList().apply { add(idx + 1, item) }

                }

                else -> {
                    // No tracked z is at or below the new one, so the layer goes under the lowest
                    // tracked layer, or on top of the whole style when nothing is tracked;
                    // prepending keeps the list ascending.
                    val below = layerOrder
                        .minByOrNull { it.first }
                        ?.second
                    when {
                        below != null -> style.addLayerBelow(layer, below)
                        else -> style.addLayer(layer)
                    }
                    layerOrder = listOf(item) + layerOrder
                }
            }
        }
        // An image is added and tracked only when the style lacks that id, so an existing image is
        // kept and never enters imageIds.
        image?.let { (id, bmp) ->
            if (style.getStyleImage(id) == null) {
                imageIds.add(id)
                style.addImage(id, bmp)
            }
        }
        // The source is added after its layer and only if missing, so several layers can share one
        // source id.
        runCatching {
            if (style.getSource(source.sourceId) == null) {
                style.addSource(source)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Drops only the first layerOrder entry with this layer id; pass shouldRemoveImage false to
     * keep an image that other layers still use.
     */
    internal fun removeSourceLayer(
        sourceId: String,
        layerId: String,
        imageId: String?,
        shouldRemoveImage: Boolean = true
    ) {
        sourceIds.remove(sourceId)
        layerOrder.withIndex()
            .firstOrNull { it.value.second == layerId }
            ?.let {
                layerOrder = layerOrder.toMutableList().apply { removeAt(it.index) }
            }

        imageId?.let { id ->
            if (shouldRemoveImage) {
                imageIds.remove(id)
                style.safeRemoveImage(id)
            }
        }
        // The layer goes before its source, in the same order clearAll uses.
        style.safeRemoveLayer(layerId)
        style.safeRemoveSource(sourceId)
    }

    fun addPolyline(
        googleMapPolylineDelegate: PolylineOverlay,
        polylineDelegate: PolylineRenderer
    ): PolylineOverlay2 {
        // A null feature collection is stored as an empty list; the renderer itself is returned as
        // the overlay handle.
        polylineFeatures[googleMapPolylineDelegate] = polylineDelegate.features.features().orEmpty()
        return polylineDelegate
    }

    fun addPolygon(
        googleMapPolygonDelegate: PolygonOverlay2,
        polygonDelegate: PolygonMapOverlay
    ): ShapeOverlay {
        polygonFeatures[googleMapPolygonDelegate] = polygonDelegate.features
        return polygonDelegate
    }

    fun addMultiPolygon(
        multiPolygon: MultiPolygonOverlay,
        polygonDelegate: MultiPolygonMapOverlay
    ): PolygonOverlay {
        multiPolygonFeatures[multiPolygon] = polygonDelegate.feature
        return polygonDelegate
    }

    fun addMarker(
        googleMapMarkerDelegate: BitmapMarkerOverlay,
        markerDelegate: SymbolMarker
    ): IconMarkerOverlay {
        // A marker with no features is stored with an empty list, so clicks can never match it.
        markerFeatures[googleMapMarkerDelegate] = markerDelegate.features.features().orEmpty()
        return markerDelegate
    }

    fun removePolyline(polyline: PolylineOverlay) {
        polylineFeatures.remove(polyline)
    }

    fun removePolygon(polygon: PolygonOverlay2) {
        polygonFeatures.remove(polygon)
    }

    fun removeMultiPolygon(multiPolygon: MultiPolygonOverlay) {
        multiPolygonFeatures.remove(multiPolygon)
    }

    fun removeMarker(marker: BitmapMarkerOverlay) {
        markerFeatures.remove(marker)
    }

    /**
     * Toggles only pan and zoom gestures; rotate and pitch stay off as set in init.
     */
    override fun setMapTouchEnabled(enabled: Boolean) {
        mapView.gestures.run {
            scrollEnabled = enabled
            quickZoomEnabled = enabled
            pinchToZoomEnabled = enabled
            doubleTouchToZoomOutEnabled = enabled
            pinchToZoomDecelerationEnabled = enabled
            doubleTapToZoomInEnabled = enabled
        }
    }

    override fun onMapBox(action: (MapboxMap) -> Unit) {
        action.invoke(mapboxMap)
    }

    /**
     * There is no GoogleMap here, so the action is never run.
     */
    override fun onGoogleMap(action: (GoogleMap) -> Unit) = Unit

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The padding is kept on the camera controller and also applied to the map at once;
        // EdgeInsets takes top, left, bottom, right.
        camera.padding = Padding(left, top, right, bottom)
        CameraOptions.Builder()
            .padding(EdgeInsets(top.toDouble(), left.toDouble(), bottom.toDouble(), right.toDouble()))
            .build().let {
                mapboxMap.setCamera(it)
            }
    }

    override val isMyLocationButtonEnabled: Boolean get() {
        return mapView.location.enabled
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationButtonEnabled(
        context: Context,
        enabled: Boolean
    ) {
        // Without location permission nothing changes, not even the enabled state.
        val arePermissionsGranted = context.areLocationPermissionsGranted()
        if (arePermissionsGranted) {
            if (enabled) {
                mapView.location.updateSettings {
                    this.pulsingColor = Color.parseColor("#28c6dafb")
                }
            }
            mapView.location.enabled = enabled
            // The provider is applied again each time the location component is toggled.
            applyLocationProvider()
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled = enabled
    }

    fun createMoveListenerFor(
        onMoveCallback: () -> Unit,
        onMoveBeginCallback: () -> Unit,
        onMoveEndCallback: () -> Unit
    ) = MoveGestureListener(onMoveCallback, onMoveBeginCallback, onMoveEndCallback)

    override val isTrafficEnabled: Boolean get() {
        return trafficEnabled
    }

    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        // A null argument leaves the current camera bounds in place.
        bounds?.let {
            CameraBoundsOptions.Builder()
                .bounds(
                    CoordinateBounds(
                        it.southwest.toPoint(),
                        it.northeast.toPoint()
                    )
                ).build().also { options ->
                    mapboxMap.setBounds(options)
                }
        }
    }

    override fun updateLocation(latLng: MapLatLng?) {
        // A null position is ignored, leaving the last known location in the provider.
        latLng?.let { locationHolder.onLocationUpdated(it) }
    }

    override fun updateLocationProvider(useDefault: Boolean) {
        this.useDefaultLocationProvider = useDefault
        applyLocationProvider()
    }

    private fun applyLocationProvider() {
        // The default branch creates a new provider on every call, while the custom branch reuses
        // the single locationHolder.
        val provider = if (useDefaultLocationProvider) {
            DefaultLocationProvider(mapView.context)
        } else {
            locationHolder
        }
        mapView.location.setLocationProvider(provider)
    }
}
