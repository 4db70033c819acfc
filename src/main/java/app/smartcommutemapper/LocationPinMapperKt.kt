/*
 * Maps a location pin DTO to the domain LocationPin, converting its location to coordinates and
 * passing the label through.
 */
package app.smartcommutemapper

import ride.notification.toCoordinates
import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.LocationPinDto
import app.smartcommute.LocationPin

internal fun LocationPinDto.toLocationPin(): LocationPin {
    return LocationPin(
        location = location.toCoordinates(),
        label = label,
    )
}
