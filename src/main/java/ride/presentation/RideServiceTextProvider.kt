/*
 * Groups the five titles and messages a ride screen needs into one set per service kind. Because
 * the class is sealed, callers pick one of the singleton sets, cab or delivery, and read its
 * fields. RideItemsProvider takes its four header and row titles from the injected set.
 */
package ride.presentation

import app.architecture.StringResource
import taxi.tap30.passenger.feature.ride.R

sealed class RideServiceTextProvider(
    val cancelRideTitle: StringResource,
    val shareRideTitle: StringResource,
    val rideDetailsTitle: StringResource,
    val rideOptionsTitle: StringResource,
    val waitingTimeSuggestionMessage: StringResource,
) {
    /**
     * Strings for cab rides.
     */
    object CabRideServiceTexts : RideServiceTextProvider(
        cancelRideTitle = StringResource.Resource(R.string.cancel_ride),
        shareRideTitle = StringResource.Resource(R.string.share_ride_menu_title),
        rideDetailsTitle = StringResource.Resource(R.string.cab_ride_details_header),
        rideOptionsTitle = StringResource.Resource(R.string.cab_ride_options_header),
        waitingTimeSuggestionMessage = StringResource.Resource(R.string.cab_waiting_time_suggestion_hint)
    )

    /**
     * Strings for delivery rides; it has the same fields as the cab set but different resources.
     */
    object DeliveryRideServiceTexts : RideServiceTextProvider(
        cancelRideTitle = StringResource.Resource(R.string.cancel_delivery_ride),
        shareRideTitle = StringResource.Resource(R.string.share_delivery_ride),
        rideDetailsTitle = StringResource.Resource(R.string.delivery_ride_details_header),
        rideOptionsTitle = StringResource.Resource(R.string.delivery_ride_options_header),
        waitingTimeSuggestionMessage = StringResource.Resource(R.string.delivery_waiting_time_suggestion_hint)
    )
}
