/*
 * Keeps origin and destination label markers on the map in step with the current ride on the
 * finding-driver screen. initialize runs three collectors side by side. Visibility changes of
 * FindingScreen clear every marker, and each map move reprojects the stored markers to screen
 * points. Each new distinct non-null ride redraws the origin (unless hideOrigin) and all
 * destinations. originMarker and destinationMarkers hold the attached holders so that later moves
 * can reposition them and later rides or onDestroy can detach them. Map work runs inside
 * mapStateManager.applyOnMap, which supplies the controller as the receiver.
 */
package finding.pin

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.lifecycle.asFlow
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng
import app.feature.findingdriver.FindingDriverViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import map3.MapLocationLabelView
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.map5.onCurrentScreenVisibilityChange
import app.map.overlay2.CustomViewHolder
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.findingdriver.R
import app.view.util.PersianDigits

class FindingMapMarkerHandler(
    private val context: Context,
    private val mapScreenStateHolder: ScreenStateHolder,
    private val mapStateManager: MapStateManagerViewModel,
    private val findingDriverViewModel: FindingDriverViewModel,
    private val hideOrigin: Boolean
) {

    /**
     * Pairs the origin location with its holder so updateMarkerPositions can reproject it on each
     * map move; null while no origin marker is attached.
     */
    private var originMarker: Pair<LatLng, CustomViewHolder>? = null
    private var destinationMarkers =
        mutableMapOf<LatLng, CustomViewHolder>()


    /**
     * coroutineScope suspends until all three collectors finish, so the caller stays suspended
     * while they run, and cancelling the caller cancels all of them.
     */
    suspend fun initialize() {
        coroutineScope {
            launch {
                // The callback ignores what the change was and detaches both the origin and
                // destination markers.
                mapScreenStateHolder.onCurrentScreenVisibilityChange(RideScreen.FindingScreen) {
                    clearMapMarkers()
                }
            }
            launch {
                mapStateManager.onMapMoved.asFlow().collect { updateMarkerPositions() }
            }

            launch {
                // Nulls are dropped, and a ride equal to the previous emission is skipped, so
                // repeated identical rides do not rebuild the markers.
                findingDriverViewModel.rideFlow
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect { ride -> onRideChanged(ride) }
            }
        }
    }

    private fun onRideChanged(ride: Ride) {
        val origin = ride.origin
        val destinations = ride.destinations
        if (!hideOrigin) showOriginMarker(origin)
        drawDestinationMarkers(destinations)
        // showOriginMarker attaches the origin without a screen position, so this call is what
        // first places it; destinations get a position again here too.
        updateMarkerPositions()
    }

    private fun addDestinationMarker(
        mapController: MapController,
        allDestination: List<Place>,
        latLng: LatLng,
        showIndex: Boolean
    ) {
        // The index is the first destination whose location equals latLng. For three destinations,
        // the one at position 1 gets index 1 and the ordinal for 2 in its title.
        val index =
            allDestination.indexOfFirst { place -> place.location?.toLatLng() == latLng }
        val title =
            if (showIndex)
                context.getString(
                    R.string.destination_marker_title,
                    PersianDigits.getOrdinal(index + 1)
                )
            else
                context.getString(R.string.destination_marker_title_singular)

        val view = MapLocationLabelView.create(
            context = context,
            text = title,
            imageRes = R.drawable.ic_destination_marker,
            isCircular = false,
            labelContent = allDestination[index].shortAddress
        )
        addMarker(latLng, CustomViewHolder(view), mapController)
    }

    private fun addMarker(latLng: LatLng, marker: CustomViewHolder, mapController: MapController) {
        // Keyed by location, so two destinations at the same LatLng share one entry and the later
        // one replaces and detaches the earlier.
        destinationMarkers.put(latLng, marker)?.let { mapController.detach(it) }
        mapController.attach(marker)
        // The screen point is computed at attach time; later map moves are handled by
        // updateMarkerPositions.
        val point = mapController.projectionHandler.toScreenLocation(latLng)
        computeMarkerDetails(marker, point)
    }

    private fun computeMarkerDetails(marker: CustomViewHolder, point: Point) {
        val customView = marker.customView as MapLocationLabelView
        // A fresh view has not been laid out yet, so positioning it now could use unmeasured
        // sizes; the update is deferred to its first layout pass instead.
        if (customView.isLaidOut && !customView.isLayoutRequested) {
            // Layout has happened and is valid
            (marker.customView as MapLocationLabelView).updatePosition(point)
        } else {
            // Layout has not happened, schedule updatePosition for later
            customView.addOnLayoutChangeListener(MarkerLayoutListener(marker, point))
        }
    }

    private fun drawDestinationMarkers(
        allDestinations: List<Place>
    ) {
        // Old destination markers are detached before new ones are added, so markers from a
        // previous ride with different locations do not linger.
        mapStateManager.applyOnMap { val mapController = this
            detachDestinationMarkers(mapController)
            // One destination uses the singular title; two or more each get an ordinal title.
            val showIndex = allDestinations.size >= 2
            allDestinations.forEach { place ->
                addDestinationMarker(
                    mapController = mapController,
                    allDestination = allDestinations,
                    latLng = place.location.toLatLng(),
                    showIndex = showIndex
                )
            }
        }
    }

    private fun detachDestinationMarkers(mapController: MapController) {
        // Every holder is detached from the controller first, then the map is emptied, so no stale
        // entry is reprojected later.
        destinationMarkers.toMutableMap().entries.forEach {
            mapController.detach(it.value)
        }
        destinationMarkers.clear()
    }

    private fun clearMapMarkers() {
        mapStateManager.applyOnMap { val mapController = this
            detachOriginMarker(mapController)
            detachDestinationMarkers(mapController)
        }
    }

    private fun showOriginMarker(origin: Place) {
        val title = context.getString(R.string.origin_marker_title)
        val view = MapLocationLabelView.create(
            context = context,
            text = title,
            imageRes = R.drawable.ic_origin_marker,
            isCircular = true,
            labelContent = origin.shortAddress
        )
        val marker = CustomViewHolder(view)
        // Any existing origin marker is detached before the new one is attached, so at most one
        // origin marker is on the map at a time.
        mapStateManager.applyOnMap { val mapController = this
            detachOriginMarker(mapController)
            mapController.attach(marker)
            originMarker = Pair(origin.location.toLatLng(), marker)
        }
    }

    private fun detachOriginMarker(mapController: MapController) {
        originMarker?.second?.let { mapController.detach(it) }
        originMarker = null
    }

    /**
     * Removes every marker this handler attached; it does not stop the collectors started in
     * initialize.
     */
    fun onDestroy() {
        clearMapMarkers()
    }

    @Suppress("NestedBlockDepth")
    private fun updateMarkerPositions() {
        mapStateManager.applyOnMap { val mapController = this
            // A local copy of the mutable property lets the null check below hold for the access
            // to first and second.
            val originMarker = originMarker

            val originMapLocationLabelView: MapLocationLabelView? =
                originMarker?.second?.customView as? MapLocationLabelView

            if (originMarker != null && originMapLocationLabelView != null) {
                originMapLocationLabelView.updatePosition(
                    mapController.projectionHandler.toScreenLocation(
                        originMarker.first
                    )
                )
            }

            destinationMarkers.entries.forEach {
                val location = it.key
                val holder = it.value
                // This cast relies on addDestinationMarker being the only source of entries, and
                // it always wraps a MapLocationLabelView.
                val mapLocationLabelView = holder.customView as MapLocationLabelView
                mapLocationLabelView.updatePosition(
                    mapController.projectionHandler
                        .toScreenLocation(location)
                )
            }
        }
    }

    /**
     * Listen to only one layout pass, when the layout is requested and later it is not needed.
     */
    private class MarkerLayoutListener(
        val marker: CustomViewHolder,
        val point: Point
    ) : View.OnLayoutChangeListener {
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
            // The listener removes itself on the first layout pass. It then places the view at the
            // point captured when it was scheduled, not at a freshly projected one.
            view.removeOnLayoutChangeListener(this)
            (marker.customView as MapLocationLabelView).updatePosition(point)
        }
    }
}
