/*
 * Keeps the origin and destination label markers on the home map in step with the current ride
 * screen and the map camera. After initialize, each screen emission redraws or removes the origin
 * marker, then does the same for the destination markers unless the origin flow is on its
 * AddDestination step, and then re-projects every stored marker. Camera moves only re-project the
 * markers, and lifecycle destruction detaches all of them. Shared state is the origin pair plus a
 * LatLng-keyed map of destination holders, and each draw detaches the previous holders before
 * attaching new ones.
 */
package home.map.marker

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.map.overlay2.CustomViewHolder
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.ride.plan.RideFlowStep
import app.view.util.PersianDigits
import map.control.MapController
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import map.MapLocationLabelView
import passenger.ridepreview.viewmodel.OriginScreenViewModel
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.R

class HomeMapMarkerHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mapScreenStateHolder: ScreenStateHolder,
    private val mapStateManager: MapStateManagerViewModel,
    private val homeViewModel: HomeViewModel,
    private val rideRequestFlowViewModel: OriginScreenViewModel,
) {
    /**
     * Holds the geographic position with the holder so refreshMarkers can re-project it after the
     * camera moves.
     */
    private var originMarker: Pair<LatLng, CustomViewHolder>? = null
    /**
     * Keyed by position, so two approved destinations at the same LatLng end up as a single
     * marker. The later one replaces the earlier one.
     */
    private var destinationMarkers = mutableMapOf<LatLng, CustomViewHolder>()

    private fun removeAllMarkers(mapController: MapController) {
        detachOriginMarker(mapController)
        detachDestinationMarkers(mapController)
    }

    /**
     * True only on the two destination-picking screens; markers are drawn there and removed on
     * every other screen.
     */
    private val RideScreen.isDestinationEvent
        get() = this == RideScreen.AddDestination || this == RideScreen.SelectDestination

    /**
     * We should remove all markers when mapFragment destroys
     */
    fun onLifecycleDestroy() {
        mapStateManager.applyOnMap { removeAllMarkers(it) }
    }

    fun initialize() {
        // Each call adds another observer and another screen collector, so initialize is meant to
        // run once per lifecycle owner.
        this.lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() = this@HomeMapMarkerHandler.onLifecycleDestroy()
            },
        )

        lifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished handler when a newer screen arrives. The body runs
            // draw, then update, then refresh, so positions are recomputed after any redraw.
            mapScreenStateHolder.screen.collectLatest { screen ->
                updateOriginMarker(screen.isDestinationEvent)
                // Unchecked cast; a state of any other type throws ClassCastException here.
                val originScreenState = rideRequestFlowViewModel.currentState as OriginScreenViewModel.OriginScreenState
                // On the AddDestination flow step the destination markers are neither redrawn nor
                // removed, so the previous set stays visible.
                if (originScreenState.selectedPage != RideFlowStep.AddDestination) {
                    updateDestinationMarkers(screen == RideScreen.AddDestination || screen == RideScreen.SelectDestination)
                }
                refreshMarkers()
            }
        }
        // Camera movement only moves existing views; no markers are created or detached here.
        mapStateManager.onMapMoved.observe(lifecycleOwner) { refreshMarkers() }
    }

    private fun detachDestinationMarkers(mapController: MapController) {
        // Iterates a copy, then empties the map, so later draws start from no destination markers.
        destinationMarkers.toMutableMap().entries.forEach { (_, holder) ->
            mapController.detach(holder)
        }
        destinationMarkers.clear()
    }

    private fun detachOriginMarker(mapController: MapController) {
        originMarker?.let { (_, holder) -> mapController.detach(holder) }
        originMarker = null
    }

    private fun updateDestinationMarkers(shouldDraw: Boolean) = mapStateManager.applyOnMap { drawDestinationMarkers(shouldDraw, it) }

    private fun updateOriginMarker(shouldDraw: Boolean) {
        val originPosition = homeViewModel.currentState.origin.position
        if (originPosition == null) return

        mapStateManager.forceApplyOnMap { drawOriginMarker(shouldDraw, it) }
    }

    private fun drawDestinationMarkers(
        shouldDraw: Boolean,
        mapController: MapController,
    ) {
        if (shouldDraw) {
            detachDestinationMarkers(mapController)
            // Unchecked cast, like the origin state cast in initialize.
            val destinations = (homeViewModel.currentState as HomeViewModel.State).destinations
            // Counted over all destinations, approved or not. With [unapproved X, approved Y], Y
            // still gets a plural label with ordinal two.
            val hasMultipleDestination = destinations.size >= 2

            destinations
                .filter { it.isApproved }
                .forEach { coordinates ->
                    val latLng = coordinates.position!!
                    // The ordinal uses the index in the unfiltered list, matched by id, so the
                    // numbering has gaps where destinations are unapproved.
                    val index = destinations.indexOfFirst { coordinates.id == it.id }

                    val text =
                        when (homeViewModel.currentState.appServiceType) {
                            AppServiceType.Tile.Delivery ->
                                if (hasMultipleDestination) {
                                    context.getString(
                                        R.string.receiver_plural,
                                        PersianDigits.getOrdinal(index + 1),
                                    )
                                } else {
                                    context.getString(R.string.receiver_singular)
                                }
                            else ->
                                if (hasMultipleDestination) {
                                    context.getString(
                                        R.string.destination_marker_title,
                                        PersianDigits.getOrdinal(index + 1),
                                    )
                                } else {
                                    context.getString(R.string.destination_marker_title_singular)
                                }
                        }
                    // Detaches any holder already stored under this position before replacing it,
                    // so the replaced view is not left on the map.
                    destinationMarkers[latLng]?.let { mapController.detach(it) }
                    destinationMarkers[latLng] =
                        CustomViewHolder(
                            MapLocationLabelView.create(
                                context = context,
                                title = text,
                                iconId = R.drawable.ic_destination_marker,
                                locationPriorityEnabled = false,
                            ),
                        ).also {
                            mapController.attach(it)
                            val latLngScreenPoint = mapController.projectionHandler.toScreenLocation(latLng)

                            val markerView = (it.customView as MapLocationLabelView)
                            // The view is positioned right away only when a layout pass has
                            // finished and none is pending. Otherwise positioning waits for the
                            // next layout change.
                            if (markerView.isLaidOut && !markerView.isLayoutRequested) {
                                (it.customView as MapLocationLabelView).updatePosition(latLngScreenPoint)
                            } else {
                                markerView.addOnLayoutChangeListener(
                                    object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int,
                                        ) {
                                            // The listener removes itself so it runs once. If it
                                            // stayed, later layout changes would move the marker
                                            // back to this screen point, which was captured at
                                            // draw time and goes stale after the camera moves.
                                            view.removeOnLayoutChangeListener(this)
                                            (it.customView as MapLocationLabelView).updatePosition(latLngScreenPoint)
                                        }
                                    },
                                )
                            }
                        }
                }
        } else {
            detachDestinationMarkers(mapController)
        }
    }

    private fun drawOriginMarker(
        shouldDraw: Boolean,
        mapController: MapController,
    ) {
        if (shouldDraw) {
            detachOriginMarker(mapController)
            // updateOriginMarker returns before scheduling this when the position is null, which
            // is what this assertion relies on.
            val originPosition = homeViewModel.currentState.origin.position!!
            val text =
                when (homeViewModel.currentState.appServiceType) {
                    AppServiceType.Tile.Delivery -> context.getString(R.string.sender)
                    else -> context.getString(R.string.origin_marker_title)
                }
            val mapLocationLabelView = MapLocationLabelView.create(context, text, R.drawable.ic_origin_marker, true)
            // Raises the origin label above sibling views, such as destination labels, in the
            // map's view container.
            mapLocationLabelView.bringToFront()
            val customViewHolder = CustomViewHolder(mapLocationLabelView)
            mapController.attach(customViewHolder)
            // Stored before positioning so the next refreshMarkers re-projects this same position.
            originMarker = originPosition to customViewHolder
            (customViewHolder.customView as MapLocationLabelView).updatePosition(
                mapController.projectionHandler.toScreenLocation(originPosition),
            )
        } else {
            detachOriginMarker(mapController)
        }
    }

    private fun refreshMarkers() {
        mapStateManager.applyOnMap { updateMarkerPositions(it) }
    }

    /**
     * Re-projects each stored LatLng through the current projection. The markers never cache a
     * screen point, so this works after any camera change.
     */
    private fun updateMarkerPositions(mapController: MapController) {
        val originMarkerView = originMarker?.second?.customView
        if (originMarkerView is MapLocationLabelView) {
            val projection = mapController.projectionHandler
            originMarkerView.updatePosition(
                projection.toScreenLocation(originMarker!!.first),
            )
        }
        destinationMarkers.forEach { (latLng, holder) ->
            (holder.customView as MapLocationLabelView).updatePosition(mapController.projectionHandler.toScreenLocation(latLng))
        }
    }
}
