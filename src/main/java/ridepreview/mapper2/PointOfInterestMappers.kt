/*
 * Maps a point-of-interest DTO to the UI model, copying only its type.
 */
package ridepreview.mapper2

import app.ride.ui.PointOfInterest
import taxi.tap30.passenger.ridepreview.data.model.PointOfInterestDto

fun PointOfInterestDto.toPointOfInterest() =
    PointOfInterest(
        type = type,
    )
