/*
 * Moves the camera to the neighborhood around each map tap. On start, taps are observed from the
 * activity-scoped view model if ensureBattery allows it. Each tap goes through the view model's
 * map controller and is projected to a screen point. That point is passed to findNeighborhood, and
 * any camera options it returns drive a flyTo animation. On stop, the observer is removed.
 */
package app.home.map

import android.graphics.PointF
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.camera.findNeighborhood
import app.map5.MapStateManagerViewModel
import app.view.util.ensureBattery
import map.control.MapController
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MapTapObserver(
    private val fragment: Fragment,
) : LifecycleObserver {
    private val mapViewModel: MapStateManagerViewModel by fragment.activityViewModel()

    /**
     * A single instance is kept so that destroyed removes exactly the observer that created
     * registered.
     */
    private val tapObserver = Observer<LatLng?> { onMapTapped(it) }

    private fun onMapTapped(
        latLng: LatLng?,
    ) {
        mapViewModel.applyOnMap {
            projectOnMap(latLng, this)
        }
    }

    private fun projectOnMap(
        latLng: LatLng?,
        mapController: MapController,
    ) {
        mapController.onMapBox {
            flyToNeighborhood(mapController, latLng, this)
        }
    }

    private fun flyToNeighborhood(
        mapController: MapController,
        latLng: LatLng?,
        mapbox: MapboxMap,
    ) {
        val mapPinPos = mapController.projectionHandler.toScreenLocation(latLng!!)
        // The result comes back through the callback, and a null result leaves the camera where it
        // is.
        mapbox.findNeighborhood(PointF(mapPinPos), 13.0) {
            flyToCamera(mapbox, it)
        }
    }

    private fun flyToCamera(mapbox: MapboxMap, it: CameraOptions?) {
        it?.let { mapbox.flyTo(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // If ensureBattery returns false, nothing is observed, and the removal on stop then has
        // nothing to remove.
        if (!ensureBattery(fragment.requireContext())) return
        val mapTappedEvents = mapViewModel.mapTappedEvents
        // Binding to viewLifecycleOwner also drops the observer when the fragment's view is
        // destroyed.
        mapTappedEvents.observe(fragment.viewLifecycleOwner, tapObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        mapViewModel.mapTappedEvents.removeObserver(tapObserver)
    }
}
