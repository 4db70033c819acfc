/*
 * Turns a DestinationUpdate, together with the current ride and the change-parameters config, into
 * the consent screen state. The public extension compares the prices and discounts of the ride and
 * the update itself. It passes the choice between Edit and Add to toDestinationChangeUiState and
 * the map image to buildMapSnapshotUrl. Button labels, dialog titles and warning text all come
 * from the config.
 */
package app.consent

import app.ride.destination.DestinationUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapSnapshotUrl
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersConfig

fun DestinationUpdate.toUiModel(
    currentRide: Ride,
    mapSnapshotUrl: MapSnapshotUrl,
    changeRideParametersConfig: ChangeRideParametersConfig,
): ChangeRideParameterUiState {
    // The current price is the ride's passenger share, and the new price is the update's own
    // passenger share.
    val currentPrice = currentRide.passengerShare
    val newPrice = passengerShare
    val currentDiscount = currentRide.discountAmount
    // removesReturnRideOffer is true whenever the two discounts differ, in either direction. The
    // warning needs more: a nonzero old discount and a new one of exactly zero. So 5000 to 0
    // warns, while 5000 to 2000 only sets removesReturnRideOffer.
    return ChangeRideParameterUiState(
        currentPrice = currentPrice,
        newPrice = newPrice,
        acceptButtonLabel = changeRideParametersConfig.acceptText,
        rejectButtonLabel = changeRideParametersConfig.rejectText,
        change = toDestinationChangeUiState(
            destinationUpdate = this,
            ride = currentRide,
            config = changeRideParametersConfig,
        ),
        removesReturnRideOffer = discountAmount != currentDiscount,
        mapImage = buildMapSnapshotUrl(
            coordinates = location,
            mapSnapshotUrl = mapSnapshotUrl
        ),
        discountLossWarning = if (currentDiscount != 0L && discountAmount == 0L) {
            DiscountLossWarningUiModel(
                discountChangeTitle = changeRideParametersConfig.discountChange.title,
                discountChangeText = changeRideParametersConfig.discountChange.text,
            )
        } else null
    )
}

private fun toDestinationChangeUiState(
    destinationUpdate: DestinationUpdate,
    ride: Ride,
    config: ChangeRideParametersConfig,
): ChangeRideParameterUiState.DestinationChangeUiState {
    // Counts the ride's destinations as they are before the update is applied.
    val destinationCount = ride.destinations.size
    val isMulti = destinationCount > 1
    // An added destination goes after the existing ones, so with 2 destinations its order is 3.
    return when (destinationUpdate) {
        is DestinationUpdate.ChangeDestination -> {
            // Turns the update's index into order by adding 1, so index 0 becomes order 1. The
            // multi title is used only when the ride already has more than one destination.
            ChangeRideParameterUiState.DestinationChangeUiState.Edit(
                order = destinationUpdate.index + 1,
                destinationCount = destinationCount,
                location = ChangeRideParameterUiState.LocationUiState(
                    lat = destinationUpdate.location.latitude,
                    lng = destinationUpdate.location.longitude,
                    shortAddress = destinationUpdate.location.shortAddress,
                ),
                dialogTitle = if (isMulti) {
                    config.title.changeDestination.multi
                } else {
                    config.title.changeDestination.single
                }
            )
        }

        is DestinationUpdate.AddDestination -> ChangeRideParameterUiState.DestinationChangeUiState.Add(
            order = destinationCount + 1,
            location = ChangeRideParameterUiState.LocationUiState(
                lat = destinationUpdate.location.latitude,
                lng = destinationUpdate.location.longitude,
                shortAddress = destinationUpdate.location.shortAddress,
            ),
            dialogTitle = config.title.addDestination,
        )
    }
}

/**
 * Turns the update's coordinates into domain Coordinates and asks for a snapshot with fixed zoom
 * 15, size 400 by 200 and scale 3.
 */
private fun buildMapSnapshotUrl(
    coordinates: DestinationUpdate.Coordinates,
    mapSnapshotUrl: MapSnapshotUrl
) =
    mapSnapshotUrl.getUrl(
        location = Coordinates(
            coordinates.latitude,
            coordinates.longitude,
        ),
        zoom = 15,
        width = 400,
        height = 200,
        scale = 3
    )
