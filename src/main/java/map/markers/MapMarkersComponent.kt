/*
 * Keeps the store's destination point shown as a marker on the map. When attached, it collects the
 * selected destination and redraws the marker on each emission. When detached, it deletes the
 * markers.
 */
package map.markers

import app.dispatch3.Store
import app.mapbox.listeners.RouteGroup
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import hm.NavigationComponent
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

open class MapMarkersComponent(
    private val store: Store,
    val mapView: MapView,
    private val markerAnnotationOptions: PointAnnotationOptions
) : NavigationComponent() {

    /**
     * Created once along with the component and reused across every attach and detach cycle.
     */
    private var annotationManager: PointAnnotationManager = mapView.annotations.createPointAnnotationManager()

    override fun onAttached(mapboxNavigation: RouteGroup) {
        super.onAttached(mapboxNavigation)

        // Only the destination's point is selected, so the flow emits a point or null.
        val finalPoint = store.select {
            it.destination?.point
        }

        // The collection runs in the component's coroutineScope, so it lasts as long as that
        // scope.
        coroutineScope.launch(EmptyCoroutineContext) {
            finalPoint.collect {
                // Clearing before each create leaves at most one marker, for the latest point; a
                // null destination only removes it.
                annotationManager.deleteAll()
                if (it != null) {
                    val options = markerAnnotationOptions.withPoint(it)
                    annotationManager.create(options)
                }
            }
        }
    }

    override fun onDetached(mapboxNavigation: RouteGroup) {
        super.onDetached(mapboxNavigation)
        // Removes the marker on detach, whatever the collector last drew.
        annotationManager.deleteAll()
    }
}
