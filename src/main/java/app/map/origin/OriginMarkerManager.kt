/*
 * Keeps a ride's pickup markers and their composable attachments on the map, and redraws them only
 * when the set of pickup locations changes. showOrigin works out the locations and icons; on a
 * change it detaches everything, redraws through addLocations and rebuilds the attachments. The
 * three lists are state shared across the methods: hideOriginLocations empties them, while
 * attachEverything and detachEverything only move the cached overlays on or off a map.
 */
package app.map.origin

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import app.compose.map.MarkerBitmapCache
import ridemap.RideMapPresenter
import app.map.overlay.AttachmentWithLatLng
import app.map.overlay2.BitmapMarkerOverlay
import cartography.map.MapController2
import designsystem.components.GalrotixFab
import map.markers2.addLocations
import attachment.createComposableAttachments
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride

class OriginMarkerManager(private val mapMarkerIconHolder: MarkerBitmapCache) {
    private val markers: MutableList<BitmapMarkerOverlay> = mutableListOf()
    private val locations: MutableList<Coordinates> = mutableListOf()
    private val attachments: MutableList<AttachmentWithLatLng> = mutableListOf()

    fun originMarkers(): List<BitmapMarkerOverlay> = markers
    fun originLocations(): List<Coordinates> = locations
    /**
     * Hands out the live mutable list, so whoever fills it changes this manager's state.
     */
    fun originAttachments(): MutableList<AttachmentWithLatLng> = attachments

    /**
     * Returns the DROP checkpoints, or null when there are none, whether or not anything was
     * redrawn.
     */
    internal fun showOrigin(map: MapController2?, mapPresenter: RideMapPresenter, checkPoints: List<CheckPoint>, ride: Ride): List<CheckPoint>? {
        val origins = checkPoints.filter { it.goal == CheckPointGoal.PICKUP }.ifEmpty { null }
        val newLocations = origins?.map { it.location } ?: listOf(ride.origin.location)
        // Only the pickups of this ride get a composable attachment
        val attachmentLocations =
            origins?.filter { it.rideId == ride.id }?.map { it.location } ?: listOf(ride.origin.location)
        val destinations = checkPoints.filter { it.goal == CheckPointGoal.DROP }.ifEmpty { null }
        // Index of this ride's first pickup. It is -1 when pickups exist but none belong to this
        // ride, so every icon becomes the other-passenger bitmap.
        val originPickupId = origins?.indexOfFirst { it.rideId == ride.id } ?: 0

        // Symmetric difference of old and new locations: old [A,B] and new [B,C] give [A,C], so a
        // redraw happens, while the same set in any order gives an empty list and nothing is
        // redrawn.
        val locationsSubtracted = (locations + newLocations).minus(locations.intersect(newLocations))
        val iconList =
            newLocations.mapIndexed { index, _ ->
                if (index == originPickupId)
                    mapMarkerIconHolder.originMarkerBitmap()
                else
                    mapMarkerIconHolder.otherPassengerPickupBitmap()
            }

        if (locationsSubtracted.isNotEmpty()) {
            // Detaches and empties the cached lists, so addLocations receives them empty together
            // with the new locations and their icons.
            hideOriginLocations(map)
            mapPresenter.addLocations(newLocations, locations, markers, iconList, 10)
            showOriginAttachments(mapPresenter, attachmentLocations, ride.origin.shortAddress)
        }
        return destinations
    }

    internal fun hideOriginLocations(map: MapController2?) {
        // With a null map nothing is detached, but the lists below are still cleared.
        attachments.forEach { originAttachment -> map?.detach(originAttachment.attachment) }
        markers.forEach { map?.detach(it) }
        markers.clear()
        locations.clear()
        attachments.clear()
    }

    /**
     * Builds one Fab per given location and passes in the location and attachment lists of the
     * presenter's origin manager.
     */
    private fun showOriginAttachments(rideMapPresenter: RideMapPresenter, destinations: List<Coordinates>, originName: String) {
        rideMapPresenter.createComposableAttachments(
            rideMapPresenter.context,
            rideMapPresenter.rideMapPresenterOriginMarkerManager.originLocations(),
            rideMapPresenter.rideMapPresenterOriginMarkerManager.originAttachments(),
            destinations
        ) { _, _ ->
            val originContentDescription = stringResource(R.string.rideOrigin)
            // The address is only read out when there is a single origin
            val markerName = if (destinations.size == 1) originName else null
            GalrotixFab(
                modifier =
                    Modifier
                        .clearAndSetSemantics {
                            // clearAndSetSemantics drops the GalrotixFab's own semantics, so this
                            // text and tag are all that accessibility services and tests see.
                            contentDescription = "$originContentDescription ${markerName.orEmpty()}"
                            testTag = "ORIGIN_MARKER"
                        },
            )
        }
    }

    fun attachEverything(tap30Map: MapController2) {
        markers.forEach { tap30Map.attach(it) }
        attachments.forEach { originAttachment -> tap30Map.attach(originAttachment.attachment) }
    }

    /**
     * Unlike hideOriginLocations, this keeps the lists intact, so attachEverything can put the
     * same overlays back.
     */
    fun detachEverything(tap30Map: MapController2) {
        markers.forEach { tap30Map.detach(it) }
        attachments.forEach { originAttachment -> tap30Map.detach(originAttachment.attachment) }
    }

    companion object
}
