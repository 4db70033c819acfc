/*
 * Keeps a ride's destination markers on the map and rebuilds them only when the set of destination
 * coordinates changes. showDestination takes coordinates from the check points, or else from the
 * ride's destinations, and picks a bitmap for each one. On a change, it clears the old markers and
 * refills the three lists through addLocations and createComposableAttachments. attachEverything
 * and detachEverything add or remove the held overlays on a given map. hideDestinationLocations
 * detaches them from the map that mapFactory returns and empties every list.
 */
package app.map.origin

import app.map.overlay.AttachmentWithLatLng
import app.map.overlay2.BitmapMarkerOverlay
import cartography.map.MapController2
import map.attachment.DestinationAttachmentComposable
import map.markers2.addLocations
import attachment.createComposableAttachments
import ridemap.RideMapPresenter
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class DestinationMarkerManager(
    private val rideMapSetupPresenter: RideMapPresenter,
    private val mapFactory: () -> MapController2?
) {
    private val mapAttachments = mutableListOf<BitmapMarkerOverlay>()
    /**
     * addLocations fills this list as locationHolder, so it holds the coordinates shown last,
     * which showDestination compares against the new ones.
     */
    private val destinationCoordinates = mutableListOf<Coordinates>()
    private val destinationAttachments = mutableListOf<AttachmentWithLatLng>()

    fun attachEverything(tap30Map: MapController2) {
        destinationAttachments.forEach {
            tap30Map.attach(it.attachment)
        }

        mapAttachments.forEach {
            tap30Map.attach(it)
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers also change what attach
     * and detach act on.
     */
    fun destinationAttachments(): MutableList<AttachmentWithLatLng> = destinationAttachments

    fun detachEverything(tap30Map: MapController2) {
        destinationAttachments.forEach {
            tap30Map.detach(it.attachment)
        }

        mapAttachments.forEach {
            tap30Map.detach(it)
        }
    }

    fun hideDestinationLocations() {
        // When the factory returns null, nothing is detached, but the lists below are still
        // cleared.
        val tap30Map = mapFactory()
        mapAttachments.forEach {
            tap30Map?.detach(it)
        }
        destinationAttachments.forEach {
            tap30Map?.detach(it.attachment)
        }
        destinationAttachments.clear()
        mapAttachments.clear()
        destinationCoordinates.clear()
    }

    internal fun showDestination(checkPoints: List<CheckPoint>?, ride: Ride) {
        val newDestinationCoordinates =
            (checkPoints?.map { it.location } ?: ride.destinations.map { it.location })
        val selectedDestinationcoordinates =
            checkPoints?.filter { it.rideId == ride.id }?.map { it.location }
                ?: ride.destinations.map { it.location }
        // indexOfFirst gives -1 when no check point belongs to this ride, so no marker gets the
        // line destination bitmap.
        val selectedDestinationIndex =
            checkPoints?.indexOfFirst { it.rideId == ride.id }
                ?: 0


        // Union minus intersection is empty only when both lists hold the same coordinates,
        // ignoring order and repeats: [A,B] against [B,A] counts as equal, while [A] against [A,B]
        // does not.
        val isCoordinateListEqual =
            (newDestinationCoordinates + destinationCoordinates)
                .minus(destinationCoordinates.intersect(newDestinationCoordinates)).isEmpty()

        val destinationMarkers = newDestinationCoordinates.mapIndexed { index, coordinates ->
            if (ride.serviceKey == ServiceCategoryType.LINE.toString()) {
                if (index == selectedDestinationIndex) {
                    rideMapSetupPresenter.mapMarkerIconHolder.lineDestinationMarkerBitmap()
                } else {
                    rideMapSetupPresenter.mapMarkerIconHolder.otherPassengerDropBitmap()
                }
            }
            else{
                rideMapSetupPresenter.mapMarkerIconHolder.destinationMarkerBitmap()
            }
        }

        if (!isCoordinateListEqual) {
            // The old overlays must be detached and the lists emptied first, because addLocations
            // appends to them.
            hideDestinationLocations()
            rideMapSetupPresenter.addLocations(
                drawables = destinationMarkers,
                locations = newDestinationCoordinates,
                locationHolder = destinationCoordinates,
                zIndex = 10,
                locationMarkerHolder = mapAttachments
            )
            rideMapSetupPresenter.createComposableAttachments(
                context = rideMapSetupPresenter.context,
                coordinatesList = destinationCoordinates,
                attachmentsHolder = destinationAttachments,
                myLocation = selectedDestinationcoordinates,
                content = { gravity, index ->
                    DestinationAttachmentComposable(
                        count = selectedDestinationcoordinates.size,
                        index = index,
                        subtitle = ride.destinations.firstOrNull {
                            // The subtitle is found by coordinate equality against the list that
                            // addLocations has just filled.
                            it.location == destinationCoordinates[index]
                        }?.shortAddress
                    )
                },
            )
        }
    }

    companion object
}
