/*
 * Wraps a Mapbox MapView in a FrameLayout that implements MapController, with an overlay
 * FrameLayout above the map for view attachments and a Compose overlay. Most operations go through
 * runWhenStyleReady, which either runs them at once or queues them until setMapStyle's load
 * callback sets styleLoaded. Layer attachments are stacked by z-index through the layerZIndexes
 * list, and view attachments are added to the overlay. Camera moves go through a
 * CameraUpdateQueue. Gesture, idle and camera-change callbacks are fanned out to listener lists
 * that are replaced rather than mutated.
 */
package sollafen.maps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import camera.CameraUpdateQueue
import app.attribution.AttributionConfig
import app.map.api.MapController
import app.map.api.onMapMovedByUser
import app.map.api.onMapboxDestroy
import app.map.api.registerClickListener
import app.map.attachment.Attachment
import app.map.attachment.BelowLayer
import app.map.attachment.LayerAttachment
import app.map.attachment.ViewAttachment
import app.map.attachment.ZIndexed
import app.map.location.MapProjection
import app.map.location.MapboxScreenProjection
import app.map.model2.MapCameraPosition
import app.map.model2.MapCameraSource
import app.map.model2.MapCameraUpdate
import app.map.model2.MapPadding
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.lifecycle.lifecycle
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import kotlinx.coroutines.delay
import map.config.Compass
import map.config.MapConfig as MapConfig2
import map.config.MapEngineInfo
import map.config.MapGestures
import map.config.MapZoom
import sollafen.maps.R
import sollafen.maps.models.location.MapLatLng
import java.util.concurrent.atomic.AtomicBoolean

/**
 * setMapStyle must be called at least once; until its style finishes loading, queued actions and
 * attachments do not run.
 */
class MapboxXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MapController {

    val mapView: MapView
    private val overlayView: FrameLayout
    /**
     * Receives every move and animate request along with the stored padding.
     */
    private val cameraController: CameraUpdateQueue
    private val mapboxMap: MapboxMap
    private val attributionConfig: AttributionConfig
    /**
     * Assigned only in the style-load callback; code that reads it runs inside runWhenStyleReady,
     * so it is set by then.
     */
    private lateinit var style: Style
    /**
     * Compared in setMapStyle so that loading the same URL again is skipped.
     */
    private var mapStyleUrl: String? = null
    /**
     * Most recent padding, set by setMapPadding or taken from any camera update that carries
     * padding, then passed to later camera calls.
     */
    private var mapPadding: MapPadding? = null
    private var mapConfig: MapConfig2 = defaultMapConfig

    // listeners
    private var mapClickListener: OnMapClickListener? = null
    /**
     * These listener references are kept so that registerLifecycleCleanup can unregister the exact
     * instances.
     */
    private var moveListener: OnMoveListener? = null
    private var mapIdleListener: OnMapIdleListener? = null
    private var cameraChangeListener: OnCameraChangeListener? = null

    // attachments
    private var attachments: List<Pair<String, Attachment>> = listOf()
    /**
     * Attachments to re-attach once the style currently loading is ready; filled in setMapStyle
     * and drained in its callback.
     */
    private var pendingAttachments: List<Pair<String, Attachment>> = listOf()
    /**
     * Listener lists are rebuilt with + and -, so a callback iterating one keeps a stable list
     * even if listeners change during the loop.
     */
    private var attachmentClickListeners: List<((Attachment) -> Unit)> = listOf()
    private var cameraIdleListeners: List<(MapCameraPosition) -> Unit> = listOf()
    private var moveChangedListeners: List<((MapCameraPosition, MapCameraSource) -> Unit)> = listOf()
    private val attachedSourceIds = mutableSetOf<String>()
    /**
     * Pairs of z-index and layer id. addLayerAndSource's else branch inserts in ascending z order;
     * ground and BelowLayer placements are not recorded.
     */
    private var layerZIndexes: List<Pair<Float, String>> = listOf()

    // pending actions to execute after style is loaded
    private var pendingActions: List<() -> Unit> = listOf()
    /**
     * Set to false when a style load begins and to true in its callback; runWhenStyleReady reads
     * it.
     */
    private val styleLoaded = AtomicBoolean(false)

    /**
     * Created on the first style load only; clearCurrentAttachments and
     * removeCustomViewAttachments leave it in place.
     */
    private var composeView: ComposeView? = null

    /** The Compose content drawn in the overlay above the map; set by the screen hosting the map. */
    var composeOverlayContent: @Composable () -> Unit = {}

    private val projectionHandler: MapProjection

    /**
     * The layout must be inflated first because mapView and overlayView are looked up from it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_map_box_x, this, true)
        mapView = findViewById<MapView>(R.id.mapView)!!
        overlayView = findViewById<FrameLayout>(R.id.mapBoxXViewOverlay)!!
        // Hidden until a style loads; the queued action below makes it visible again.
        setMapVisible(false)

        cameraController = CameraUpdateQueue(mapView)

        mapboxMap = mapView.getMapboxMap()

        projectionHandler = MapboxScreenProjection(mapboxMap)

        registerMapClickListener()
        configureMap(defaultMapConfig)
        registerLifecycleCleanup()
        runWhenStyleReady {
            setMapVisible(true)
        }
        registerMoveListeners()
        registerMapIdleListener()

        attributionConfig = AttributionConfig()
    }

    /**
     * This is the only add method that ignores duplicates. For the others, adding the same lambda
     * twice makes it fire twice, and one remove drops only one copy.
     */
    override fun addOnAttachmentClickListener(onAttachmentClickedListener: (Attachment) -> Unit) {
        if (attachmentClickListeners.contains(onAttachmentClickedListener)) return
        attachmentClickListeners = attachmentClickListeners + onAttachmentClickedListener
    }

    override fun addOnCameraIdled(action: (MapCameraPosition) -> Unit) {
        cameraIdleListeners = cameraIdleListeners + action
    }

    override fun addOnMoveChangedListener(action: (MapCameraPosition, MapCameraSource) -> Unit) {
        moveChangedListeners = moveChangedListeners + action
    }

    /**
     * A padding in the update replaces the stored one before animating, so later moves keep using
     * it.
     */
    override fun animateCamera(mapCameraUpdate: MapCameraUpdate, duration: Int?) {
        runWhenStyleReady {
            mapCameraUpdate.padding?.let { mapPadding = it }
            cameraController.animateCamera(mapCameraUpdate, mapPadding, duration)
        }
    }

    /**
     * Queued until the style is ready. A LayerAttachment adds its layer and source to the style,
     * and a ViewAttachment adds its view to the overlay; either way it is recorded under its
     * attachmentId.
     */
    override fun attach(attachment: Attachment) {
        runWhenStyleReady {
            when (attachment) {
                is LayerAttachment -> {
                    style.addLayerAndSource(attachment.mapSource, attachment.mapLayer, attachment.layerPosition)
                    attachment.setAttachmentLayer(style)
                }

                is ViewAttachment -> {
                    overlayView.addView(attachment.view)
                }
            }

            attachments += attachment.attachmentId() to attachment
        }
    }

    /**
     * Polls getStyle every 100 ms with no limit, so it suspends until some style exists.
     */
    suspend fun awaitMapStyle(): Style {
        var style = mapView.getMapboxMap().getStyle()

        while (style == null) {
            delay(100)
            style = mapView.getMapboxMap().getStyle()
        }

        return style
    }

    override fun clearCurrentAttachments() {
        // Listener lists are cleared along with the attachments.
        attachmentClickListeners = listOf()
        cameraIdleListeners = listOf()
        moveChangedListeners = listOf()
        // Iterates over a copy because detach reassigns attachments. The Compose overlay stays.
        attachments.toList().filter { (it.second as? ViewAttachment)?.view !== composeView || composeView == null }
            .forEach { detach(it.second) }
    }

    /**
     * Stores the config for getMapConfig and applies gestures, compass, attribution, logo, scale
     * bar and zoom limits immediately, without waiting for a style.
     */
    override fun configureMap(mapConfig: MapConfig2) {
        this.mapConfig = mapConfig

        with(mapView) {
            gestures.rotateEnabled = mapConfig.mapGestures.rotationEnabled
            gestures.pitchEnabled = mapConfig.mapGestures.pitchEnabled
            compass.apply {
                enabled = mapConfig.compass is Compass.Enabled
                (mapConfig.compass as? Compass.Enabled)?.let { enabledCompass ->
                    image = ContextCompat.getDrawable(context, enabledCompass.icon)
                    marginTop = enabledCompass.marginTop
                }
            }
            attribution.enabled = mapConfig.mapEngineInfo.attribution
            logo.enabled = mapConfig.mapEngineInfo.logo
            scalebar.enabled = mapConfig.mapEngineInfo.scaleBar
        }

        // Zoom limits become camera bounds, so gestures and camera updates stay within them.
        val options = CameraBoundsOptions.Builder()
            .maxZoom(mapConfig.zoom.max)
            .minZoom(mapConfig.zoom.min)
            .build()
        mapboxMap.setBounds(options)
    }

    /**
     * Queued like attach. If it is called while a style is loading, it runs in the callback's
     * pending-action flush, which comes before pendingAttachments is re-attached, so this filter
     * keeps a detached attachment from coming back.
     */
    override fun detach(attachment: Attachment) {
        runWhenStyleReady {
            pendingAttachments = pendingAttachments.filter { it.first != attachment.attachmentId() }

            when (attachment) {
                is LayerAttachment -> {
                    attachment.detachAttachment(style)
                    attachedSourceIds.remove(attachment.sourceId())

                    // Removing the z entry keeps later insertions from positioning against a layer
                    // that is gone.
                    layerZIndexes = layerZIndexes.filter { it.second != attachment.layerId() }
                }

                is ViewAttachment -> {
                    overlayView.removeView(attachment.view)
                }
            }

            attachments = attachments.filter { it.first != attachment.attachmentId() }
        }
    }

    /**
     * The click lambda reads layerZIndexes, attachments and attachmentClickListeners at click
     * time, so it sees their current lists.
     */
    private fun registerMapClickListener() {
        mapClickListener = OnMapClickListener {
            registerClickListener(
                point = it,
                mapBoxMap = mapboxMap,
                addedLayerIds = layerZIndexes,
                attachments = attachments,
                attachmentClickListeners = attachmentClickListeners
            )
        }

        with(mapboxMap) {
            mapClickListener?.let { addOnMapClickListener(it) }
        }
    }


    /**
     * Adds a Layer and a Source to MapBox.
     *
     * - If a ground layer is passed, it is placed right above the first layer of the style.
     * - If a normal layer is passed, it is set between layers with lower and higher Z-index.
     */
    private fun Style.addLayerAndSource(source: Source, layer: Layer, zIndexed: ZIndexed) {
        // Recorded before placing the layer; detach removes the id again.
        attachedSourceIds.add(source.sourceId)

        // Used only for ground layers; it is null when the style has no layers, and then the
        // ground branch falls through to z ordering.
        val topLayerId = styleLayers.firstOrNull()?.id

        val layerIndexKey = zIndexed.zIndex to layer.layerId

        when {
            // BelowLayer applies only when the named layer exists in the style; otherwise the
            // z-index rules decide.
            zIndexed is BelowLayer && this@MapboxXView.style.getLayer(zIndexed.layer.layerName) != null -> {
                this@MapboxXView.style.addLayerBelow(layer, zIndexed.layer.layerName)
            }
            isGroundZIndex(zIndexed.zIndex) && topLayerId != null -> {
                addLayerAbove(layer, topLayerId)
            }

            else -> {
                // Finds the last entry with z at or below the new one. For example, with
                // [(0,a),(5,b),(10,c)] and z=7 the index is 1, so the layer goes above b and the
                // list becomes [(0,a),(5,b),(7,new),(10,c)].
                val index = layerZIndexes.indexOfLast { it.first <= zIndexed.zIndex }

                if (index >= 0) {
                    val prevKey = layerZIndexes[index]
                    runCatching {
                        addLayerAbove(layer, prevKey.second)
                    }.onFailure {
                        it.printStackTrace()
                    }
                    layerZIndexes = layerZIndexes.toMutableList().apply {
                        add(index + 1, layerIndexKey)
                    }
                } else {
                    // No entry has a lower or equal z. For [(5,b)] and z=2, the layer goes below b
                    // and is prepended. With an empty list, addLayer places it with no reference
                    // layer.
                    layerZIndexes.minByOrNull { it.first }?.let { prevKey ->
                        runCatching {
                            addLayerBelow(layer, prevKey.second)
                        }
                    } ?: addLayer(layer)
                    layerZIndexes = listOf(layerIndexKey) + layerZIndexes
                }
            }
        }

        // The source is added only if the style has none with that id, so attachments sharing a
        // source do not add it twice.
        runCatching {
            if (getSource(source.sourceId) == null) {
                addSource(source)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Exact float comparison; only a z of exactly GroundZIndex counts as ground.
     */
    private fun isGroundZIndex(z: Float): Boolean = z == GroundZIndex

    /**
     * Converts Mapbox's double-valued camera state to floats, with pitch reported as tilt.
     */
    override fun getCameraPosition(): MapCameraPosition = mapboxMap.cameraState.run {
        MapCameraPosition(
            target = MapLatLng(
                latitude = center.latitude(),
                longitude = center.longitude()
            ),
            zoom = zoom.toFloat(),
            tilt = pitch.toFloat(),
            bearing = bearing.toFloat()
        )
    }

    override fun getMapConfig(): MapConfig2 {
        return mapConfig
    }

    fun getMapboxMap(): MapboxMap {
        return mapView.getMapboxMap()
    }

    override fun getProjectionHandler(): MapProjection {
        return projectionHandler
    }

    /**
     * The caller changes the shared AttributionConfig in place, and its paddings are then applied
     * as a translation of the Compose overlay.
     */
    override fun updateAttributionConfig(action: (AttributionConfig) -> Unit) {
        action(attributionConfig)
        updateOverlayPadding()
    }

    private fun updateOverlayPadding() {
        with(attributionConfig) {
            composeView?.translationY = topPadding
            composeView?.translationX = startPadding
        }
    }

    /**
     * Runs on every style load but creates the view only once. On later loads the existing view
     * comes back through pendingAttachments, because setMapStyle detached it with the others.
     */
    private fun addComposeOverlay() {
        if (composeView == null) {
            val overlayView = createOverlayView()
            attach(ViewAttachment(overlayView))
            composeView = overlayView
        }
    }

    /**
     * Runs on every style load. Its z of MyLocationLayerIndex lets layers with higher z be
     * inserted above it.
     */
    private fun addLocationLayer() {
        val layer = LocationIndicatorLayer(MyLocationLayerId)
        style.addLayer(layer)
        layerZIndexes = layerZIndexes + (MyLocationLayerIndex to layer.layerId)
    }

    /**
     * setContent receives the value of composeOverlayContent at creation, so later assignments do
     * not change this view.
     */
    private fun createOverlayView(): ComposeView {
        return ComposeView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setContent(composeOverlayContent)
        }
    }

    /**
     * Queued actions run in the order they were added, inside the style-load callback.
     */
    private fun runWhenStyleReady(action: () -> Unit) {
        if (styleLoaded.get()) {
            action()
        } else {
            pendingActions = pendingActions + action
        }
    }

    /**
     * When the map lifecycle reaches destroy, each registered map listener is removed.
     */
    internal fun registerLifecycleCleanup() {
        mapView.lifecycle.registerLifecycleObserver(
            this,
            onMapboxDestroy {
                mapClickListener?.let { mapboxMap.removeOnMapClickListener(it) }
                moveListener?.let { mapboxMap.removeOnMoveListener(it) }
                mapIdleListener?.let { mapboxMap.removeOnMapIdleListener(it) }
                cameraChangeListener?.let { mapboxMap.removeOnCameraChangeListener(it) }
            }
        )
    }

    /**
     * Same padding handling as animateCamera, but without animation.
     */
    override fun moveCamera(mapCameraUpdate: MapCameraUpdate) {
        runWhenStyleReady {
            mapCameraUpdate.padding?.let { mapPadding = it }
            cameraController.moveCamera(mapCameraUpdate, mapPadding)
        }
    }

    fun moveToLatestCameraPosition() {
        cameraController.moveToLatestCameraPosition()
    }

    /**
     * On every idle event, the current camera position is computed separately for each listener.
     */
    internal fun registerMapIdleListener() {
        mapIdleListener = OnMapIdleListener {
            cameraIdleListeners.forEach { listener ->
                listener.invoke(getCameraPosition())
            }
        }
        mapboxMap.addOnMapIdleListener(mapIdleListener!!)
    }

    /**
     * Runs the action with this controller once a style has loaded, or at once if one already has.
     */
    override fun onInitialized(action: (MapController) -> Unit) {
        runWhenStyleReady {
            this.also(action)
        }
    }

    internal fun registerMoveListeners() {
        // Shared by both callbacks below: camera changes during a user gesture are reported only
        // as UserGesture, never also as MapCameraMove.
        var isMovingByUser = false

        moveListener = onMapMovedByUser(
            action = {
                if (moveChangedListeners.isNotEmpty()) {
                    val cameraPosition = getCameraPosition()
                    moveChangedListeners.forEach { listener ->
                        listener.invoke(cameraPosition, MapCameraSource.UserGesture)
                    }
                }
            },
            moveStarted = { isMovingByUser = true },
            moveEnded = { isMovingByUser = false }
        )
        // Camera changes outside a gesture, such as programmatic moves, are reported as
        // MapCameraMove.
        cameraChangeListener = OnCameraChangeListener {
            if (!isMovingByUser && moveChangedListeners.isNotEmpty()) {
                moveChangedListeners.forEach { listener ->
                    listener.invoke(getCameraPosition(), MapCameraSource.MapCameraMove)
                }
            }
        }

        moveListener?.let { mapboxMap.addOnMoveListener(it) }
        cameraChangeListener?.let { mapboxMap.addOnCameraChangeListener(it) }
    }

    /**
     * Detaches only view attachments other than the Compose overlay; layer attachments and
     * listeners stay.
     */
    fun removeCustomViewAttachments() {
        attachments.filter { (it.second as? ViewAttachment)?.let { a -> a.view !== composeView } == true }
            .forEach { detach(it.second) }
    }

    override fun removeOnAttachmentClickListener(onAttachmentClickedListener: (Attachment) -> Unit) {
        attachmentClickListeners = attachmentClickListeners - onAttachmentClickedListener
    }

    override fun removeOnCameraIdled(action: (MapCameraPosition) -> Unit) {
        cameraIdleListeners = cameraIdleListeners - action
    }

    override fun removeOnMoveChangedListener(action: (MapCameraPosition, MapCameraSource) -> Unit) {
        moveChangedListeners = moveChangedListeners - action
    }

    /**
     * When the new padding equals the stored one, the queue is not called; otherwise the queue
     * gets it right away, without waiting for the style.
     */
    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val newPadding = MapPadding(left, top, right, bottom)
        if (mapPadding == newPadding) return

        mapPadding = newPadding
        cameraController.setPadding(newPadding)
    }

    override fun setMapStyle(mapStyleUrl: String, onStyle: (Style) -> Unit) {
        // Reloading the current URL is skipped only after a style has been set; before that, the
        // same URL still loads.
        if (this.mapStyleUrl == mapStyleUrl && ::style.isInitialized) return

        // A snapshot is taken because detach replaces the attachments list.
        val attachedAttachments = attachments.toList()

        if (::style.isInitialized) {
            // A style has loaded at this point, so each detach runs immediately against the old
            // style.
            attachedAttachments.forEach { detach(it.second) }
        }

        styleLoaded.set(false)
        // Everything attached before the switch, including the Compose overlay, is re-attached
        // after the new style loads.
        pendingAttachments = attachedAttachments.toList()

        // The map stays visible on the first load and is hidden while a replacement style loads.
        setMapVisible(!::style.isInitialized)
        this.mapStyleUrl = mapStyleUrl

        // The callback sets styleLoaded before adding the location layer and overlay, so their
        // attach calls and the flush below run immediately; queued actions run first, then the
        // saved attachments, then onStyle.
        mapboxMap.loadStyleUri(
            mapStyleUrl,
            onStyleLoaded = { style ->
                setMapVisible(true)
                styleLoaded.set(true)
                this.style = style

                addLocationLayer()
                addComposeOverlay()

                runWhenStyleReady {
                    pendingActions.forEach { it.invoke() }
                    pendingActions = listOf()
                }

                pendingAttachments.forEach { attach(it.second) }
                pendingAttachments = listOf()
                onStyle.invoke(style)
            }
        )
    }

    /**
     * Alpha is set along with visibility, so the map is fully transparent while hidden.
     */
    internal fun setMapVisible(visible: Boolean) {
        mapView.alpha = if (visible) 1f else 0f
        mapView.isVisible = visible
    }

    override fun setUserLocation(latLng: MapLatLng) {
        // No-op
    }

    /**
     * Changes only visibility and leaves alpha as it is.
     */
    override fun toggleMapVisibility(visible: Boolean) {
        mapView.isVisible = visible
    }

    /**
     * The puck is positioned relative to the location layer added on style load.
     */
    override fun toggleUserLocationMarker(visible: Boolean) {
        runWhenStyleReady {
            mapView.location.updateSettings {
                enabled = visible
                pulsingEnabled = true
                layerBelow = MyLocationLayerId
                layerAbove = MyLocationLayerId
                locationPuck = defaultMapLocationPuck(context)
            }
        }
    }

    companion object {

        const val MyLocationLayerId = "location-layer"

        /**
         * A high z-index, so most layers added by z ordering go beneath the location layer.
         */
        const val MyLocationLayerIndex = 999f

        /**
         * Marks a layer to be placed directly above the style's first layer instead of by z order.
         */
        const val GroundZIndex = -100f

        const val MarkerClickThreshold = 10f

        /**
         * Disables rotation, pitch, compass, attribution, logo and scale bar, and sets zoom bounds
         * from MapZoom(4.0, 20.0).
         */
        val defaultMapConfig = MapConfig2(
            mapGestures = MapGestures(
                rotationEnabled = false,
                pitchEnabled = false
            ),
            mapEngineInfo = MapEngineInfo(
                attribution = false,
                scaleBar = false,
                logo = false
            ),
            compass = Compass.Disabled,
            zoom = MapZoom(4.0, 20.0)
        )

        /**
         * Builds a 2D puck from the app's user icon and stroke drawables.
         */
        fun defaultMapLocationPuck(context: Context) = LocationPuck2D(
            bearingImage = ContextCompat.getDrawable(context, R.drawable.mapbox_user_icon),
            shadowImage = ContextCompat.getDrawable(context, R.drawable.mapbox_user_stroke_icon)
        )
    }
}
