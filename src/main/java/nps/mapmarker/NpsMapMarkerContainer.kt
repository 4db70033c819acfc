/*
 * Draws a ride on the map from the ride details view model: origin and destination markers, an
 * animated gradient arc line through the ride's points, and a camera fit over them. onCreate
 * collects the view model state until its coroutine is cancelled, and each new loaded ride first
 * releases everything drawn for the previous one. Every marker view is kept in attachedMarkers and
 * every camera listener in markerMoveListeners, so release can later detach exactly what this
 * class added. Marker views are repositioned by camera-move listeners that project their
 * coordinates to screen pixels. onDestroy re-enables the my-location button and map touch, then
 * releases.
 */
package nps.mapmarker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import map.attachment.ComposableAttachmentWrapper
import map.attachment.updateAttachments
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapInstance
import cartography.map.Padding
import com.zalrerex.cartographer.LatLngBounds
import nps.details.NpsRideDetailsViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import map.control.MapController
import app.map.overlay2.CustomViewHolder
import app.compose.map.MarkerBitmapCache
import nps.model.RideLocations
import app.map.overlay.AttachmentWithLatLng
import app.map.overlay.createAttachmentComposeView
import androidx.compose.ui.res.stringResource
import designsystem.components.GalrotixFab
import map.attachment.DestinationAttachmentComposable
import passenger.feature.nps.R
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import app.ui.view.dp

class NpsMapMarkerContainer(
    private val context: Context,
    private val mapMovementManager: MapController,
    private val npsRideDetailsViewModel: NpsRideDetailsViewModel
) {

    /**
     * distinctUntilChanged skips emissions whose rideDetails equal the previous one, so unrelated
     * state changes do not redraw. collectLatest cancels an unfinished handler when a newer value
     * arrives.
     */
    suspend fun onCreate() = npsRideDetailsViewModel
        .stateFlow()
        .map {
            it.rideDetails
        }
        .distinctUntilChanged()
        .collectLatest { resource ->
            resource.onLoad { rideDetails ->
                val rideLocations = rideDetails.rideLocations
                // Release comes before showRide so a second load replaces the old markers,
                // listeners and arc line instead of stacking new ones on top.
                releaseArcLine()
                showRide(rideLocations)
            }
        }

    fun onDestroy() {
        mapMovementManager.applyOnMap {
            setMyLocationButtonEnabled(context, true)
            setMapTouchEnabled(true)
        }
        releaseArcLine()
    }

    /**
     * Besides the arc line, this detaches every tracked marker and removes their camera listeners.
     */
    private fun releaseArcLine() {
        detachMarkers()
        arcLine?.detach()
        arcLine = null
    }

    private fun detachMarkers() {
        mapMovementManager.applyOnMap {
            attachedMarkers.forEach { detach(it) }
            attachedMarkers.clear()
            // removeAll with the tracked lambdas removes only the listeners this class registered
            // and leaves any other listeners in place.
            onCameraMovedListeners.removeAll(markerMoveListeners)
            markerMoveListeners.clear()
        }
    }

    /**
     * Set while a ride is drawn and reset to null on release.
     */
    private var arcLine: ArcLineAnimator? = null
    private val attachedMarkers = mutableSetOf<CustomViewHolder>()
    /**
     * These lambdas are the same instances registered on the map, so removeAll can match them by
     * reference.
     */
    private val markerMoveListeners = mutableListOf<(ApiUsageSource) -> Unit>()

    private fun showRide(rideLocations: RideLocations) {
        mapMovementManager.applyOnMap { renderRide(this, rideLocations) }
        drawArcLine(rideLocations)
    }

    private fun fitCameraToCoordinates(map: MapInstance, coordinates: List<Coordinates>) {
        // The camera first jumps to the view model's initial location at zoom 15. It then animates
        // for 1000 to bounds covering every coordinate, with padding of 80, 120, 80 and 500 dp.
        map.camera.move(
            CameraUpdate.newLatLngZoom(npsRideDetailsViewModel.initialLocation, 15f, 0f)
        )
        val boundBuilder = LatLngBounds.Builder()
        coordinates.forEach {
            boundBuilder.including(it.toLatLng())
        }
        val bounds = boundBuilder.build()
        map.camera.animate(
            CameraUpdate.newLatLngBounds(
                bounds,
                Padding(
                    80.dp,
                    120.dp,
                    80.dp,
                    500.dp
                )
            ),
            1000
        )
    }

    /**
     * Positions the view once right away so it sits on its coordinate before the camera moves.
     * After that, its listener repositions it on every camera move.
     */
    private fun addMarker(map: MapInstance, bitmap: Bitmap, coordinate: Coordinates) {
        val attachment = createMarkerView(bitmap)
        map.attach(attachment)
        attachedMarkers.add(attachment)
        val latLng = coordinate.toLatLng()
        val attachmentWithLatLng = AttachmentWithLatLng(attachment, latLng)
        positionMarkerView(map, attachmentWithLatLng)
        val onCameraMoved: (ApiUsageSource) -> Unit = {
            positionMarkerView(map, attachmentWithLatLng)
        }
        markerMoveListeners.add(onCameraMoved)
        map.onCameraMovedListeners.add(onCameraMoved)
    }

    private fun addRouteMarkers(map: MapInstance, rideLocations: RideLocations) {
        // A new cache is built for each call, so bitmaps are not shared between rides.
        val markerBitmapCache = MarkerBitmapCache { context }
        addMarker(map, markerBitmapCache.originMarkerBitmap(), rideLocations.origin)
        rideLocations.destinations.forEach {
            addMarker(map, markerBitmapCache.destinationMarkerBitmap(), it)
        }
    }

    private fun addComposableMarkers(
        map: MapInstance,
        coordinates: List<Coordinates>,
        content: @Composable (markerIndex: Int, size: Int) -> Unit
    ) {
        val attachments = mutableListOf<AttachmentWithLatLng>()

        // Every coordinate gets its own compose view. Each view receives the whole coordinate list
        // and its own index, so the content can be told apart as (index, size).
        coordinates.forEachIndexed { index, coordinate ->
            val rideDestinationAttachment = CustomViewHolder(
                createAttachmentComposeView(context) {
                    val coordinatesList =
                        remember(coordinates) { persistentListOf(*coordinates.toTypedArray()) }
                    ComposableAttachmentWrapper(
                        content,
                        coordinatesList,
                        index
                    )
                }
            )
            attachedMarkers.add(rideDestinationAttachment)
            val latLng = coordinate.toLatLng()
            val attachmentWithLatLng = AttachmentWithLatLng(rideDestinationAttachment, latLng)
            attachments.add(attachmentWithLatLng)
            map.attach(rideDestinationAttachment)
        }
        // A single listener per call refreshes all of this call's attachments together. Unlike
        // addMarker, no positioning happens before the first camera move.
        val onCameraMoved: (ApiUsageSource) -> Unit = {
            map.updateAttachments(attachments)
        }
        markerMoveListeners.add(onCameraMoved)
        map.onCameraMovedListeners.add(onCameraMoved)
    }

    private fun createMarkerView(marker: Bitmap): CustomViewHolder {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setImageBitmap(marker)
        view.elevation = 5.dp.toFloat()

        return CustomViewHolder(view)
    }

    private fun renderRide(
        map: MapInstance,
        rideLocations: RideLocations
    ) {
        // Both composable and bitmap markers are added for the same points. For example, one
        // origin and two destinations give 3 compose views and 3 image views, which makes 6
        // tracked markers. It also registers 5 listeners: 1 for the origin, 1 for the destinations
        // and 3 from addMarker.
        addRideMarkers(map, rideLocations)
        fitCameraToCoordinates(map, rideLocations.originAndDestinations)
        addRouteMarkers(map, rideLocations)
    }

    private fun addDestinationMarkers(map: MapInstance, coordinates: List<Coordinates>) {
        addComposableMarkers(
            map,
            coordinates,
            content = { markerIndex, size ->
                DestinationAttachmentComposable(markerIndex, size)
            }
        )
    }

    private fun drawArcLine(rideLocations: RideLocations) {
        // arcLine is assigned before attachArcLine runs, so a later release can detach it. The
        // gradient runs from black to orange_400 along origin and destinations.
        ArcLineAnimator(context, mapMovementManager::forceApplyOnMap).also { arcLine = it }
            .attachArcLine(
                rideLocations.originAndDestinations,
                ArcLineAnimator.ArcLineGradient(
                    ContextCompat.getColor(context, R.color.black),
                    ContextCompat.getColor(context, R.color.orange_400)
                )
            )
    }

    private fun addRideMarkers(map: MapInstance, rideLocations: RideLocations) {
        addOriginMarker(map, rideLocations.origin)
        // Destination indexes start at 0, separately from the origin's single-item list.
        addDestinationMarkers(map, rideLocations.destinations)
    }

    private fun addOriginMarker(map: MapInstance, origin: Coordinates) {
        addComposableMarkers(
            map,
            coordinates = listOf(origin),
            content = { _, _ -> GalrotixFab(label = stringResource(R.string.origin_marker_title)) }
        )
    }

    // Centers the marker view on the screen position of its coordinate.
    private fun positionMarkerView(
        map: MapInstance,
        attachmentWithLatLng: AttachmentWithLatLng
    ) {
        // Example: the point projects to (300, 500), and the view has left 0, top 0, width 40 and
        // height 60. The translation is then (280, 470), which puts the view's center on the
        // point.
        val point = map.projectionHandler.toScreenLocation(attachmentWithLatLng.latLng)
        val customView = attachmentWithLatLng.attachment.customView
        val markerViewPosition = Point(
            point.x - (customView.left + customView.width / 2),
            point.y - (customView.top + customView.height / 2)
        ).apply {
            customView.translationX = x.toFloat()
            customView.translationY = y.toFloat()
        }
    }

    companion object
}
