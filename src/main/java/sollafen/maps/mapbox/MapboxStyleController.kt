/*
 * Supplies a Mapbox map to the MapFeature API. The first onReady-style call queues its action and
 * asks the lazily built fragment for the map once. When the map arrives, options runs and the
 * style loads. onStyleLoaded then builds the MapboxMapDelegate from the view, map, style and the
 * overlay given to getFragment, and runs the queue. Later actions run at once while styleLoaded is
 * true. getFragment has to supply the overlay before the style finishes loading, or the delegate
 * is never built.
 */
package sollafen.maps.mapbox

import androidx.fragment.app.Fragment
import app.camera.MapboxMapDelegate
import cartography.map.MapFeature
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.zalrerex.cartographer.CartographerOverlayView
import java.util.concurrent.atomic.AtomicBoolean

class MapboxStyleController(
    private val styleBuilder: StyleContract.StyleExtension,
    private val options: (MapboxMap, MapView) -> Unit = { _, _ -> },
) : MapFeature<MapboxMapDelegate> {

    // Assigned only in onStyleLoaded; reading it earlier throws, which is why onReady checks
    // styleLoaded first.
    private lateinit var mapboxMapViewHandler: MapboxMapDelegate
    private var overlayView: CartographerOverlayView? = null

    private val styleLoaded = AtomicBoolean(false)
    private val mapLoaded = AtomicBoolean(false)
    // Not reset by onDestroy, so each controller issues getMapAsync at most once.
    private val mapRequested = AtomicBoolean(false)

    private val fragment: MapboxMapFragment by lazy {
        MapboxMapFragment.newInstance()
    }

    private val pendingActions: MutableList<(MapboxMapDelegate) -> Unit> = mutableListOf()

    private fun onMapLoaded(mapbox: MapboxMap) {
        mapLoaded.set(true)
        // Runs before loadStyle, so option changes apply to the map before the style arrives.
        options(mapbox, fragment.mapView)
        mapbox.loadStyle(styleBuilder) { style -> onStyleLoaded(mapbox, style) }
    }

    private fun onStyleLoaded(mapbox: MapboxMap, style: Style) {
        // Without an overlay, from no getFragment call or after onDestroy, styleLoaded stays false
        // and actions stay queued.
        val overlay = overlayView ?: return
        mapboxMapViewHandler = MapboxMapDelegate(fragment.mapView, mapbox, style, overlay)
        styleLoaded.set(true)

        // Iterates a copy so actions that queue more actions do not disturb the loop; the list is
        // cleared before the queued actions run.
        pendingActions.toList().also { pendingActions.clear() }.forEach { action -> action(mapboxMapViewHandler) }
    }

    override fun getFragment(overlayView: CartographerOverlayView): Fragment {
        this.overlayView = overlayView
        return fragment
    }

    override fun onBoundsReady(onCameraReady: (MapboxMapDelegate) -> Unit) {
        onReady(onCameraReady)
    }

    // pendingActions and mapRequested survive this reset, so later onReady calls queue without
    // requesting the map again.
    override fun onDestroy() {
        styleLoaded.set(false)
        mapLoaded.set(false)
        overlayView = null
    }

    override fun onInitialized(onStartedAction: (MapboxMapDelegate) -> Unit) {
        onReady(onStartedAction)
    }

    override fun onReady(onReadyAction: (MapboxMapDelegate) -> Unit) {
        if (styleLoaded.get()) {
            onReadyAction(mapboxMapViewHandler)
            return
        }

        pendingActions += onReadyAction

        // getAndSet lets only the first caller request the map; for example, three onReady calls
        // before loading queue three actions but make one request.
        if (!mapRequested.getAndSet(true)) {
            fragment.getMapAsync { mapbox ->
                onMapLoaded(mapbox)
            }
        }
    }
}
