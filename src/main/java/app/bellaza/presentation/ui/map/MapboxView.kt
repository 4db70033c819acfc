/*
 * Wraps a Mapbox MapView in a FrameLayout and drives it through MapController. Construction
 * inflates the layout, creates the annotation manager, location provider and camera queue, applies
 * the default config and registers gesture listeners. Most public operations go through onReady,
 * which queues actions until the style load started by setMapStyle finishes, sets styleLoaded and
 * drains the queue. This lets callers move the camera or add markers before any style exists.
 * Markers are point annotations tagged with an id in their JSON data, which links attach, detach
 * and click reporting. Map taps query rendered POI layers and report the first usable feature,
 * while camera moves are reported with a reason that tells user gestures from other changes.
 */
package app.bellaza.presentation.ui.map

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.bellaza.R
import app.bridge.MapController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility as LayerVisibility
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnRotateListener
import com.mapbox.maps.plugin.lifecycle.lifecycle
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import app.navigation5.toBitmap
import app.navigation5.toIconAnchor
import app.navigation5.toPoint
import converters.toPx
import app.flags.LatLng as LatLng2
import kotlinx.coroutines.delay
import app.map2.CameraMoveReason
import app.map2.MapCameraPadding
import app.map2.MapCameraPosition
import app.map2.MapCameraUpdate
import app.map2.MapConfig as MapConfig2
import app.map2.MapLayersState
import app.map2.MapMarker
import app.map2.MapPoi
import app.map.CameraAnimationQueue
import app.map.LocationAnimatedProvider
import app.map.PoiIdChecker
import app.map.api.onMapMovedByUser
import app.map.api.onMapboxDestroy
import app.navigation.customization.containsId
import app.navigation.customization.hasEqualId
import java.util.concurrent.atomic.AtomicBoolean
import com.mapbox.maps.R as MapboxR

class MapboxView : FrameLayout, MapController {
    lateinit var mapView: MapView
        private set
    private val locationProvider = LocationAnimatedProvider()
    private lateinit var cameraAnimator: CameraAnimationQueue
    private lateinit var annotationManager: PointAnnotationManager
    private lateinit var map: MapboxMap
    private var currentStyleUrl: String? = null
    private lateinit var style: Style
    private var moveListener: OnMoveListener? = null
    private var cameraChangeListener: OnCameraChangeListener? = null
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var mapClickListener: OnMapClickListener? = null
    private var rotateListener: OnRotateListener? = null
    private var scaleListener: MapCenterScaleListener? = null
    /**
     * Bumped on each map tap that starts a POI query; an asynchronous result is delivered only if
     * its query id still equals this value.
     */
    private var queryCounter = 0
    /**
     * Padding from the most recent camera update that carried one; later updates without padding
     * reuse it.
     */
    private var cameraPadding: MapCameraPadding? = null
    /**
     * Last requested layer visibility, kept so it can be reapplied after each style load.
     */
    private var mapLayersState: MapLayersState? = null
    /**
     * True from a style load callback until the next setMapStyle call that actually reloads;
     * onReady uses it to decide between running and queueing.
     */
    private val styleLoaded = AtomicBoolean(false)
    override var mapConfig = MapConfig2.default
        private set
    /**
     * Actions queued by onReady while no style is loaded; onStyleLoaded runs each one and then
     * clears the list.
     */
    private var pendingOnReadyActions = listOf<() -> Unit>()

    /**
     * The listener lists are read-only Lists replaced by += and -=, so a forEach inside a callback
     * iterates a snapshot even if a listener is added or removed meanwhile.
     */
    private var onMoveChangedListeners: List<(MapCameraPosition, CameraMoveReason) -> Unit> =
        listOf()
    private var longClickListeners: List<(LatLng2) -> Unit> = listOf()
    private var attachmentClickListeners: List<OnPointAnnotationClickListener> = listOf()
    private var poiClickListeners: List<(MapPoi) -> Unit> = listOf()

    /**
     * Throws if read before the first style load, because style is lateinit.
     */
    val mapStyle: Style get() = style

    val mapboxMap: MapboxMap get() = mapView.getMapboxMap()

    constructor(context: Context) : super(context) {
        postCreate()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        postCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        postCreate()
    }

    /**
     * Shared setup for all three constructors. mapView and map must be assigned before
     * configureMap and the register calls, which all use them.
     */
    private fun postCreate() {
        LayoutInflater.from(context).inflate(R.layout.mapbox, this, true)
        mapView = findViewById<MapView>(R.id.mapboxView)!!
        cameraAnimator = CameraAnimationQueue(mapView)
        annotationManager = mapView.annotations.createPointAnnotationManager()
        mapView.location.setLocationProvider(locationProvider)
        map = mapView.getMapboxMap()
        // Applies MapConfig2.default, so gestures, hidden ornaments and zoom bounds are set before
        // a caller supplies its own config.
        configureMap(mapConfig)
        registerMoveListeners()
        toggleUserLocationMarker(visible = true)
        registerDestroyHook()
        registerMapLongClickListener()
        registerMapClickListener()
    }

    override fun clickCompass() {
        mapView.compass.onCompassClicked()
    }

    /**
     * Checks for a style every 100 ms, recursing after each delay; it only returns once a style
     * exists, and the cancellable delay lets the calling coroutine stop the wait.
     */
    suspend fun awaitMapStyle(): Style {
        map.getStyle()?.let { return it }
        delay(100)
        return awaitMapStyle()
    }

    /**
     * Ties removeMapListeners to the MapView lifecycle through onMapboxDestroy.
     */
    private fun registerDestroyHook() {
        mapView.lifecycle.registerLifecycleObserver(
            this,
            onMapboxDestroy { removeMapListeners() })
    }

    /**
     * Each field is null-checked, so a listener that was never assigned is skipped.
     */
    private fun removeMapListeners() {
        moveListener?.let { map.removeOnMoveListener(it) }
        cameraChangeListener?.let { map.removeOnCameraChangeListener(it) }
        mapLongClickListener?.let { map.removeOnMapLongClickListener(it) }
        mapClickListener?.let { mapView.gestures.removeOnMapClickListener(it) }
        rotateListener?.let { map.removeOnRotateListener(it) }
    }

    private fun registerMapClickListener() {
        // Returning false leaves the tap unconsumed, so other map click listeners still receive
        // it.
        mapClickListener = OnMapClickListener { clickedPoint ->
            if (poiClickListeners.isNotEmpty()) {
                // Incrementing before the query starts makes this the newest id. For example,
                // after two quick taps the counter is 2 and the result of query 1 is dropped in
                // onPoiQueryResult.
                queryCounter++
                queryPoiFeatures(clickedPoint, queryCounter, poiClickListeners)
            }
            return@OnMapClickListener false
        }
        mapView.gestures.addOnMapClickListener(mapClickListener!!)
    }

    private fun registerMapLongClickListener() {
        // Mapbox points are read with latitude() and longitude() explicitly, so each listener gets
        // a LatLng2 in latitude-first order.
        mapLongClickListener = OnMapLongClickListener { point ->
            longClickListeners.forEach { listener ->
                listener.invoke(LatLng2(point.latitude(), point.longitude()))
            }
            return@OnMapLongClickListener false
        }
        map.addOnMapLongClickListener(mapLongClickListener!!)
    }

    private fun registerMoveListeners() {
        // Local flag captured by both listeners: true between moveStarted and moveEnded, which
        // keeps the camera-change listener silent during a drag.
        var userInteraction = false
        moveListener = onMapMovedByUser(
            moveStarted = { userInteraction = true },
            moveEnded = { userInteraction = false },
            action = {
                if (onMoveChangedListeners.isEmpty()) return@onMapMovedByUser
                val position = cameraPosition
                onMoveChangedListeners.forEach { listener ->
                    listener(position, CameraMoveReason.UserGesture)
                }
            })

        // Camera changes during a user gesture are already reported by the move listener
        cameraChangeListener = OnCameraChangeListener {
            if (userInteraction) {
                return@OnCameraChangeListener
            }
            if (onMoveChangedListeners.isEmpty()) {
                return@OnCameraChangeListener
            }
            // Each listener reads cameraPosition afresh from the map's current camera state.
            onMoveChangedListeners.forEach { listener ->
                listener(cameraPosition, CameraMoveReason.MapCameraMove)
            }
        }
        moveListener?.let { map.addOnMoveListener(it) }
        cameraChangeListener?.let { map.addOnCameraChangeListener(it) }
    }

    // Keeps the camera centre fixed while pinch-zooming
    private fun configureGestures(gesturesPlugin: GesturesPlugin, mapboxMap: MapboxMap) {
        // Disables panning while pinching and the fling-zoom after release. The existing scale
        // listener is removed before a new one is added, so repeated configureMap calls do not
        // stack listeners.
        gesturesPlugin.pinchScrollEnabled = false
        gesturesPlugin.pinchToZoomDecelerationEnabled = false
        scaleListener?.let { gesturesPlugin.removeOnScaleListener(it) }
        scaleListener = MapCenterScaleListener(mapboxMap)
        gesturesPlugin.addOnScaleListener(scaleListener!!)
    }

    override fun setCameraPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the camera queue's padding changes; the view keeps its own padding, unlike
        // setPadding below.
        cameraAnimator.setPadding(MapCameraPadding(left, top, right, bottom))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Pads the MapView itself and gives the same insets to the camera queue.
        mapView.setPadding(left, top, right, bottom)
        cameraAnimator.setPadding(MapCameraPadding(left, top, right, bottom))
    }
    override fun toggleUserLocationMarker(visible: Boolean) {
        // Only enabled follows the argument; pulsing is on and the puck is reset on every call.
        mapView.location.updateSettings {
            enabled = visible
            pulsingEnabled = true
            locationPuck = defaultMapLocationPuck(context)
        }
    }

    override fun configureMap(mapConfig: MapConfig2) {
        this.mapConfig = mapConfig
        mapView.gestures.rotateEnabled = mapConfig.gestures.rotationEnabled
        mapView.gestures.pitchEnabled = mapConfig.gestures.pitchEnabled
        configureGestures(mapView.gestures, mapView.getMapboxMap())
        mapView.compass.enabled = false
        mapView.attribution.enabled = false
        mapView.logo.enabled = false
        mapView.scalebar.enabled = false
        // setBounds clamps later camera zoom to the config's min to max range.
        val cameraBounds = CameraBoundsOptions.Builder()
            .maxZoom(mapConfig.zoom.max)
            .minZoom(mapConfig.zoom.min)
            .build()
        map.setBounds(cameraBounds)
    }

    override fun setMapStyle(url: String, onStyleLoaded: () -> Unit) {
        // The same URL that is already loaded runs the callback at once without reloading; the
        // same URL that is still loading is requested again.
        if (currentStyleUrl == url && styleLoaded.get()) {
            onStyleLoaded()
            return
        }
        // Clearing the flag first makes onReady queue actions until the new style arrives.
        styleLoaded.set(false)
        // The first load keeps the map shown. A later reload hides it (alpha 0, GONE) until
        // onStyleLoaded shows it again.
        val isInitial = !::style.isInitialized
        setMapVisible(isInitial)
        currentStyleUrl = url
        map.loadStyleUri(url) { style ->
            this.onStyleLoaded(onStyleLoaded, style)
        }
    }

    private fun onStyleLoaded(callback: () -> Unit, style: Style) {
        // The flag and style are set before the queue is drained, because onReady must run the
        // drain at once.
        setMapVisible(true)
        styleLoaded.set(true)
        this.style = style
        // Runs immediately since styleLoaded is now true; clearing afterwards ensures each queued
        // action runs only once.
        onReady {
            pendingOnReadyActions.forEach { it.invoke() }
            pendingOnReadyActions = listOf()
        }
        // Reapplies the stored layer visibility to the newly loaded style's layers.
        mapLayersState?.let {
            updateMapStateLayering(it)
        }
        callback()
    }

    override fun moveCamera(mapCameraUpdate: MapCameraUpdate) {
        onReady {
            // Padding in the update replaces the stored padding; null keeps the previous value.
            mapCameraUpdate.padding?.let { updatePadding ->
                cameraPadding = updatePadding
            }
            cameraAnimator.moveCamera(mapCameraUpdate, cameraPadding)
        }
    }

    override fun animateCamera(mapCameraUpdate: MapCameraUpdate, animationDuration: Int?) {
        onReady {
            mapCameraUpdate.padding?.let { updatePadding ->
                cameraPadding = updatePadding
            }
            cameraAnimator.animateCamera(mapCameraUpdate, cameraPadding, animationDuration)
        }
    }

    override fun onLocationUpdate(latLng: LatLng2) {
        locationProvider.onLocationUpdated(latLng)
    }

    override val cameraPosition: MapCameraPosition
        get() {
            val cameraState = map.cameraState
            // Zoom, pitch and bearing are Doubles in the camera state and are narrowed to Float
            // here.
            return MapCameraPosition(
                LatLng2(
                    cameraState.center.latitude(),
                    cameraState.center.longitude()
                ),
                cameraState.zoom.toFloat(),
                cameraState.pitch.toFloat(),
                cameraState.bearing.toFloat()
            )
        }

    override fun attach(attachment: MapMarker) {
        onReady {
            attachToMap(attachment)
        }
    }

    private fun attachToMap(markerAttachmentParams: MapMarker) {
        // Looking up by id means re-attaching an existing id updates that annotation in place
        // instead of adding a duplicate.
        val currentAttachment =
            annotationManager.annotations.firstOrNull { annotation ->
                annotation.hasEqualId(markerAttachmentParams.id)
            }
        // Width and height go through toPx before rendering the bitmap; a null bitmap makes the
        // whole attach a no-op.
        val newImageBitmap = (markerAttachmentParams.icon.toBitmap(
            context,
            markerAttachmentParams.width.toPx().toInt(),
            markerAttachmentParams.height.toPx().toInt()
        ) ?: return)
        if (currentAttachment != null) {
            updateAnnotation(currentAttachment, newImageBitmap, markerAttachmentParams)
        } else {
            createAnnotation(newImageBitmap, markerAttachmentParams)
        }

    }

    private fun createAnnotation(
        newImageBitmap: Bitmap,
        markerAttachmentParams: MapMarker
    ) {
        val options = PointAnnotationOptions()
            .withPoint(markerAttachmentParams.position.toPoint())
            .withIconImage(newImageBitmap)
            .withIconAnchor(markerAttachmentParams.anchor.toIconAnchor())
        // The marker id is stored in the annotation's JSON data under ATTACHMENT_UID_PROP; the
        // click listener reads it back from there.
        val attachmentData = Gson().toJsonTree(
            mapOf(ATTACHMENT_UID_PROP to markerAttachmentParams.id)
        )
        annotationManager.create(options.withData(attachmentData))
    }

    private fun updateAnnotation(
        currentAttachment: PointAnnotation,
        newImageBitmap: Bitmap,
        markerAttachmentParams: MapMarker
    ) {
        // The existing annotation object is mutated, and update pushes the changes to the manager.
        currentAttachment.iconImageBitmap = newImageBitmap
        currentAttachment.point = markerAttachmentParams.position.toPoint()
        currentAttachment.iconAnchor = markerAttachmentParams.anchor.toIconAnchor()
        annotationManager.update(currentAttachment)
    }


    override fun detach(attachmentId: String) {
        onReady {
            // Deletes every annotation that matches by hasEqualId in a single delete call.
            annotationManager.delete(
                annotationManager.annotations.filter {
                    it.hasEqualId(attachmentId)
                }
            )
        }
    }

    override fun detachAllContains(id: String) {
        onReady {
            // Same as detach, but matches with containsId, so several annotations may be removed
            // at once.
            annotationManager.delete(
                annotationManager.annotations.filter {
                    it.containsId(id)
                }
            )
        }
    }

    override fun addAttachmentClickListener(action: (attachmentId: String) -> Unit) {
        // Annotations without data or without that string property are ignored; returning false
        // leaves the click unconsumed.
        val pointAnnotationClickListener = OnPointAnnotationClickListener { annotation ->
            val attachmentId =
                annotation.data?.asJsonObject?.get(ATTACHMENT_UID_PROP)?.asString
            if (attachmentId != null) {
                action.invoke(attachmentId)
            }
            return@OnPointAnnotationClickListener false
        }
        attachmentClickListeners += pointAnnotationClickListener
        annotationManager.addClickListener(pointAnnotationClickListener)
    }

    override fun updateMapStateLayering(mapLayersState: MapLayersState) {
        // Stored before applying, so when no style is loaded yet the state still takes effect in
        // onStyleLoaded.
        this.mapLayersState = mapLayersState
        // Deprecated layers are shown first and invisible layers hidden second, so a layer in both
        // lists ends up hidden.
        setLayersVisible(mapLayersState.deprecatedInvisibleLayers, true)
        setLayersVisible(mapLayersState.invisibleLayers, false)
    }

    private fun setLayersVisible(layers: List<String>, visible: Boolean) {
        // With no style this returns silently; ids not found in the style are dropped by
        // mapNotNull in findLayers.
        val style = map.getStyle() ?: return
        findLayers(style, layers).forEach {
            if (visible) {
                it.visibility(LayerVisibility.VISIBLE)
            } else {
                it.visibility(LayerVisibility.NONE)
            }
        }
    }

    private fun findLayers(style: Style, layers: List<String>) = layers.mapNotNull {
        style.getLayer(it)
    }

    override fun addOnMoveChangedListener(action: (MapCameraPosition, CameraMoveReason) -> Unit) {
        onMoveChangedListeners += action
    }

    override fun removeOnMoveChangedListener(action: (MapCameraPosition, CameraMoveReason) -> Unit) {
        onMoveChangedListeners -= action
    }

    override fun addLongClickListener(action: (LatLng2) -> Unit) {
        longClickListeners += action
    }

    override fun removeLongClickListener(action: (LatLng2) -> Unit) {
        longClickListeners -= action
    }

    override fun addPoiClickListener(action: (MapPoi) -> Unit) {
        poiClickListeners += action
    }

    override fun removePoiClickListener(action: (MapPoi) -> Unit) {
        poiClickListeners -= action
    }

    /**
     * Runs the action immediately once a style is loaded; otherwise appends it to the queue
     * drained in onStyleLoaded.
     */
    fun onReady(action: () -> Unit) {
        if (styleLoaded.get()) {
            action()
            return
        }
        pendingOnReadyActions += action
    }

    private fun setMapVisible(isVisible: Boolean) {
        // Alpha and visibility are both set, so the map is fully hidden and also takes no layout
        // space while GONE.
        mapView.alpha = if (isVisible) 1F else 0F
        mapView.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * The action runs with this view as its MapController receiver once the map is ready.
     */
    override fun onInitialized(action: MapController.() -> Unit) {
        onReady {
            action()
        }
    }

    private fun queryPoiFeatures(
        point: Point,
        queryId: Int,
        poiClickListeners: List<(MapPoi) -> Unit>
    ) {
        val style = map.getStyle()
        // Without a style the id list is empty, and the POI check below ends the query early.
        val allLayerIds = style?.styleLayers?.map { it.id }.orEmpty()
        val poiLayerIds = allLayerIds.filter { PoiIdChecker.isPoiId(it) }
        if (poiLayerIds.isEmpty()) return

        val screenPoint = map.pixelForCoordinate(point)
        // The tap radius is 2 dp. At density 3.0 this gives 6 px, so the query covers a 12 by 12
        // px box centred on the tap.
        val tapRadiusPx = 2 * resources.displayMetrics.density

        val screeBox = ScreenBox(
            ScreenCoordinate(screenPoint.x - tapRadiusPx, screenPoint.y - tapRadiusPx),
            ScreenCoordinate(screenPoint.x + tapRadiusPx, screenPoint.y + tapRadiusPx)
        )
        // The query completes asynchronously; the callback carries the query id so stale results
        // can be recognised.
        map.queryRenderedFeatures(
            RenderedQueryGeometry(screeBox),
            RenderedQueryOptions(poiLayerIds, null),
        ) {
            onPoiQueryResult(queryId, poiClickListeners, it)
        }
    }

    private fun onPoiQueryResult(
        queryId: Int,
        poiClickListeners: List<(MapPoi) -> Unit>,
        result: Expected<String, List<QueriedFeature>>
    ) {
        // Results of a query superseded by a newer click are dropped
        if (queryId != queryCounter) {
            return
        }
        // An error result has no value, so nothing is reported.
        val queriedFeatures = result.value ?: return
        // Picks the first queried feature that converts to a MapPoi, in the order Mapbox returns
        // them.
        val feature = queriedFeatures.firstNotNullOfOrNull {
            it.toPoi()
        }
        if (feature != null) {
            // The list passed in is the snapshot from tap time, so only listeners still registered
            // when the result arrives are called.
            val listenerActions = poiClickListeners.filter { l -> l in this.poiClickListeners }
            listenerActions.forEach { listener ->
                listener(feature)
            }
        }
    }

    private fun QueriedFeature.toPoi(): MapPoi? {
        // A POI needs Point geometry and non-blank string poi_uid and name values; category is
        // optional and may be null.
        val point = feature.geometry() as? Point ?: return null
        val props = feature.properties() ?: return null
        val poiId = getStringProperty(props, "poi_uid") ?: return null
        val poiName = getStringProperty(props, "name") ?: return null
        val poiCategory = getStringProperty(props, "category")
        return MapPoi(
            id = poiId,
            name = poiName,
            category = poiCategory,
            position = LatLng2(point.latitude(), point.longitude())
        )
    }

    private fun getStringProperty(obj: JsonObject, key: String): String? {
        // Values that are missing, not primitives, not strings or blank all give null, so a
        // numeric poi_uid is rejected.
        return (obj.get(key) as? JsonPrimitive)
            ?.takeIf(JsonPrimitive::isString)
            ?.asString
            ?.takeIf { it.isNotBlank() }
    }

    companion object {
        private const val ATTACHMENT_UID_PROP = "id"
        /**
         * The puck uses Mapbox's bundled user icon drawables for the bearing and shadow images.
         */
        fun defaultMapLocationPuck(context: Context) =
            LocationPuck2D(
                bearingImage = ContextCompat.getDrawable(context, MapboxR.drawable.mapbox_user_icon),
                shadowImage = ContextCompat.getDrawable(context, MapboxR.drawable.mapbox_user_stroke_icon)
            )
    }
}
