package app.ridepreview.mapping

import android.content.Context
import app.preview3.CoordinatesUiModel
import app.ride.ui.AddressWithLocationUiModel
import app.ride.ui.RidePreviewServiceNto
import app.ride.ui.RidePreviewServiceUiModel
import app.view.util.PersianDigits
import com.zalrerex.cartographer.LatLng
import lifecycle.LocationPairs
import lifecycle.LocationWithTitle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Pairs each point with its resolved address, and passes ridePreviewAvailable on as
 * isFromRidePreview.
 */
fun createLocationPairs(
    context: Context,
    origin: Coordinates,
    destinations: List<Coordinates>,
    originAddress: AddressWithLocationUiModel?,
    destinationAddresses: List<AddressWithLocationUiModel?>?,
    ridePreviewAvailable: Boolean,
    type: AppServiceType?,
    originShortAddress: String? = null,
    destinationShortAddresses: List<String>? = null
) = LocationPairs(
    originPair = origin.toOriginWithTitle(
        context,
        originAddress,
        originShortAddress,
        type
    ),
    destinationPairs = destinations.toLocationWithTitle(
        context,
        destinationAddresses,
        type,
        destinationShortAddresses
    ), isRidePreviewAvailable = ridePreviewAvailable
)

fun CoordinatesUiModel.toLatLng() = LatLng(latitude = latitude, longitude = longitude)

fun List<Coordinates>.toLocationWithTitle(
    context: Context,
    destinationAddresses: List<AddressWithLocationUiModel?>?,
    type: AppServiceType? = null,
    destinationShortAddresses: List<String>?
) =
    mapIndexed { index, coordinates ->
        val previewLocation = coordinates.toLatLng()
        // Delivery rides label destinations as receivers. Other rides label them as destinations.
        val previewLocationTitle = if (type == AppServiceType.Tile.Delivery) {
            // One destination gets the singular title. Otherwise the ordinal is index + 1, so
            // index 0 becomes the first.
            if (size == 1) context.getString(R.string.receiver_singular) else context.getString(
                R.string.receiver_plural, PersianDigits.getOrdinal(index + 1)
            )
        } else if (size == 1) context.getString(R.string.destination_marker_title_singular)
        else context.getString(
            R.string.destination_marker_title,
            PersianDigits.getOrdinal(index + 1)
        )
        // When not null, this list needs at least as many entries as destinations, or get throws.
        val shortAddress = destinationShortAddresses?.get(index)

        // The second element is null when the addresses are null, their count differs from the
        // destinations, or the entry is null.
        LocationWithTitle(
            position = previewLocation,
            title = previewLocationTitle,
            shortAddress = shortAddress,
            id = coordinates.toString()
        ) to destinationAddresses?.takeIf { it.size == size }?.get(index)
            ?.let {
                LocationWithTitle(
                    position = it.location.toLatLng(),
                    title = it.address,
                    shortAddress = destinationShortAddresses?.get(index),
                    id = it.location.toString()
                )
            }
    }

/**
 * Copies every field as is, except pickup and drop-off locations, which are rebuilt from only
 * address and location.
 */
fun RidePreviewServiceUiModel.toNto(): RidePreviewServiceNto {
    return RidePreviewServiceNto(
        ridePreviewServiceConfig = ridePreviewServiceConfig,
        currency = currency,
        key = key,
        isAvailable = isAvailable,
        notAvailableText = notAvailableText,
        disclaimer = disclaimer,
        subtitle = subtitle,
        prices = prices,
        pickupSuggestions = pickupSuggestions,
        pickUpLocation = pickUpLocation?.let {
            AddressWithLocationUiModel(
                address = it.address,
                location = it.location,
            )
        },
        dropOffLocations = dropOffLocations?.map {
            // Null drop-off entries stay null, so indices keep matching the destinations.
            it?.let {
                AddressWithLocationUiModel(
                    address = it.address,
                    location = it.location,
                )
            }
        },
        welcomeItems = welcomeItems,
        isAuthenticationRequired = isAuthenticationRequired,
    )
}

/**
 * The same shortAddress goes to both halves of the pair. The second half is null when address is
 * null.
 */
fun Coordinates.toOriginWithTitle(
    context: Context,
    address: AddressWithLocationUiModel?,
    shortAddress: String?,
    type: AppServiceType? = null
) = LocationWithTitle(
    position = toLatLng(),
    title = if (type == AppServiceType.Tile.Delivery) context.getString(R.string.sender) else
        context.getString(R.string.origin_marker_title),
    shortAddress = shortAddress,
    id = toString()
) to address?.let {
    LocationWithTitle(
        position = it.location.toLatLng(),
        title = it.address,
        shortAddress = shortAddress,
        id = it.location.toString(),
    )
}
