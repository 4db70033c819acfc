/*
 * Places labelled origin and destination markers on the home map and keeps their screen positions
 * in step with the camera. Destination markers are stored by coordinate, while the single origin
 * marker is held on its own. Each show call first detaches the old markers through the map
 * controller, then attaches the new ones and repositions every label. All map work runs inside
 * homeMapState.applyOnMap, and create wires up cleanup on destroy and repositioning whenever the
 * map reports movement.
 */
package taxi.tap30.passenger.feature.home.destinationFirst

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController
import mapmarker.MapLocationMarker
import ordinal.OrdinalFormatter
import resources.R
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import app.map.api.projectionHandler

class DestinationFirstMapMarkerHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val homeMapState: HomeMapState,
) {

    /**
     * Markers are keyed by coordinate, so two destinations at the same LatLng share one entry;
     * addMarker detaches the marker it displaces.
     */
    private val markers = mutableMapOf<LatLng, MapLocationMarker>()
    /**
     * Holds the origin marker with its coordinate, or null when no origin is shown.
     */
    private var selectedMarker: Pair<LatLng, MapLocationMarker>? = null

    /**
     * Replaces all destination markers and leaves the origin marker as it is.
     */
    fun showDestinationMarker(destinations: List<LatLng>) {
        homeMapState.applyOnMap {
            removeDestinationMarkers(this)
            addDestinationMarkers(this, destinations)
            updateMarkerPositions()
        }
    }

    fun showOriginMarker(origin: LatLng) {
        homeMapState.applyOnMap {
            removeOriginMarker(this)
            addOriginMarker(this, origin)
            updateMarkerPositions()
        }
    }

    fun clearMarkers() {
        homeMapState.applyOnMap {
            removeDestinationMarkers(this)
            removeOriginMarker(this)
            updateMarkerPositions()
        }
    }

    /**
     * Labels are plain views that do not follow the camera, so each stored coordinate is projected
     * to a screen point with the current projection and its label is moved there.
     */
    private fun updateMarkerPositions() {
        homeMapState.applyOnMap {
            (selectedMarker?.second?.customView as? MapLocationLabelView)
                ?.updatePosition(projectionHandler.toScreenLocation(selectedMarker!!.first))

            // The cast holds because addDestinationMarker only ever stores markers built from
            // MapLocationLabelView.
            markers.forEach { (latLang, marker) ->
                (marker.customView as MapLocationLabelView)
                    .updatePosition(projectionHandler.toScreenLocation(latLang))
            }
        }
    }

    /**
     * Each call adds another lifecycle observer and another LiveData observer, so it is meant to
     * run once per owner.
     */
    fun create() {
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                // When the owner is destroyed, all markers are detached and both stores are
                // emptied.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    clearMarkers()
                }
            },
        )

        val liveData = homeMapState.getOnMapMoved()
        liveData.observe(lifecycleOwner) { updateMarkerPositions() }
    }

    private fun addDestinationMarkers(mapController: MapController, destinations: List<LatLng>?) {
        if (destinations != null) {
            // Ordinal titles are used only for two or more destinations; a single destination gets
            // the singular title.
            val multipleDestinations = destinations.size >= 2
            destinations.filterNotNull().mapIndexed { index, latLng ->
                addDestinationMarker(mapController, destinations, latLng, multipleDestinations)
            }
        }
    }

    private fun addDestinationMarker(
        mapController: MapController,
        destinations: List<LatLng>,
        destination: LatLng,
        multipleDestinations: Boolean,
    ) {
        // The ordinal comes from indexOf, so it reflects the first equal coordinate. For [A, B], B
        // gets ordinal 2, and a repeated coordinate repeats the earlier ordinal.
        val title = if (multipleDestinations) {
            context.getString(
                R.string.destination_marker_title,
                OrdinalFormatter.getOrdinal(destinations.indexOf(destination).plus(1))
            )
        } else {
            context.getString(R.string.destination_marker_title_singular)
        }
        addMarker(
            destination,
            MapLocationMarker(
                MapLocationLabelView.create(
                    context, title, R.drawable.ic_destination_marker, false, false
                )
            ),
            mapController,
        )
    }

    private fun removeDestinationMarkers(it: MapController) {
        // Every stored marker is detached before the map is cleared.
        markers.toMutableMap().forEach { (_, marker) ->
            it.detach(marker)
        }

        markers.clear()
    }

    private fun removeOriginMarker(mapController: MapController) {
        selectedMarker?.let { mapController.detach(it.second) }
        selectedMarker = null
    }

    private fun addOriginMarker(
        mapController: MapController,
        originLatLng: LatLng
    ) {
        val originMarkerTitle = context.getString(R.string.origin_marker_title)
        val originMarker= MapLocationMarker(
            MapLocationLabelView.create(
                context = context,
                title = originMarkerTitle,
                iconDrawable = R.drawable.ic_origin_marker,
                unSelectable = false,
                shouldShowBadge = true
            ).also {
                // Raises the origin label above its sibling views.
                it.bringToFront()
            }
        )
        mapController.attach(originMarker)
        // The origin is stored before positioning so that later updateMarkerPositions calls also
        // move it.
        selectedMarker = originLatLng to originMarker

        (originMarker.customView as MapLocationLabelView)
            .updatePosition(mapController.projectionHandler.toScreenLocation(originLatLng))
    }

    private fun addMarker(
        latLng: LatLng,
        marker: MapLocationMarker,
        mapController: MapController,
    ) {
        // put returns any marker already stored at this coordinate, and that marker is detached so
        // only one stays attached per key.
        markers.put(latLng, marker)?.let { mapController.detach(it) }
        val controller = mapController
        controller.attach(marker)

        // The screen point is computed once here. If layout happens later, the listener applies
        // this point until the next map-move update corrects it.
        val screenLocation = controller.projectionHandler.toScreenLocation(latLng)
        var view: View = marker.customView as MapLocationLabelView

        // The label can only be positioned once the view has been measured and laid out.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            (marker.customView as MapLocationLabelView).updatePosition(screenLocation)
        } else {
            // An unmeasured view cannot be placed yet, so positioning waits for its first layout
            // pass.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it runs only once.
                    view.removeOnLayoutChangeListener(this)
                    (marker.customView as MapLocationLabelView).updatePosition(screenLocation)
                }
            })
        }
    }
}
