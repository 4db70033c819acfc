/*
 * When the map is tapped, moves the camera to the neighbourhood label shown at the tapped point.
 * This only happens if `ensureBattery` passes at ON_START. The tap's LatLng is projected to a
 * screen point, and the Mapbox rendered features there are queried for the neighbourhood layer. A
 * Point-geometry hit is turned into a camera update at zoom 14. The observer is kept so ON_STOP
 * can remove it.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics4.log
import android.graphics.PointF
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.view.util.ensureBattery
import cartography.CameraUpdateFactory
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.LatLng
import events.clickOriginSuggested
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

class MapNeighborhoodContainer(
    private val fragment: Fragment
) : LifecycleObserver {

    private val mapState by fragment.activityViewModel<HomeMapState>()

    /**
     * This stays null when `ensureBattery` fails, and ON_STOP then has nothing to remove.
     */
    private var tapObserver: Observer<LatLng>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val context = fragment.requireContext()

        if (context.ensureBattery()) {
            mapState.mapTappedEvents.observe(fragment.viewLifecycleOwner, Observer<LatLng> { latLng ->
                mapState.applyOnMap {

                    this.onMapBox {

                        // The event is logged on every tap, before it is known whether a
                        // neighbourhood is there.
                        log(clickOriginSuggested)

                        val point = this@applyOnMap.projectionHandler.toScreenLocation(latLng).let {
                            PointF(
                                it
                            )
                        }

                        // A tap with no neighbourhood label under it leaves the camera where it
                        // is.
                        val cameraUpdate = findNeighborhoodAt(this, point) ?: return@onMapBox
                        this@applyOnMap.camera.animate(
                            update = cameraUpdate
                        )
                    }
                }
            }.also { tapObserver = it })
        }
    }

    // Builds a camera update centred on the neighbourhood label rendered at the given screen point.
    private fun findNeighborhoodAt(
        map: MapboxMap,
        point: PointF
    ): CameraUpdateFactory? {
        // Only features rendered in the layer with this id at the screen point are returned.
        val features = map.queryRenderedFeatures(
            point,
            "place_label_neighbourhood"
        )
        val feature = features.firstOrNull() ?: return null

        val geometry = feature.geometry()
        // Only Point geometries are used; any other shape yields null and no camera move.
        if (geometry is Point)
            return CameraUpdateFactory.newLatLngZoom(
                LatLng(geometry.latitude(), geometry.longitude()),
                14f,
                0f
            )

        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        tapObserver?.let { mapState.mapTappedEvents.removeObserver(it) }
    }
}
