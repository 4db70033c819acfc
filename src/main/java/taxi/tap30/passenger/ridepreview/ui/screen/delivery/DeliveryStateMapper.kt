/*
 * Copies the ride confirmation state into the ride request data used by the UI, deriving a few
 * flags from the destination list and the selected service's config.
 */
package taxi.tap30.passenger.ridepreview.ui.screen.delivery

import ridepreview.creditavailability.RideConfirmationViewModel
import app.ride.ui.RideRequestData

/**
 * The service title and insurance note become null when any link in the selected service chain is
 * null.
 */
internal fun toUiState(state: RideConfirmationViewModel.State): RideRequestData {
    // canAddDestination is false when no service or config is selected, because the limit then
    // defaults to 0; with a limit of 3 and 2 destinations it is true. isMultiDestination needs
    // more than one destination, and package details count as present whenever the options are
    // non-null.
    return RideRequestData(
        origin = state.origin,
        destinations = state.destinations,
        hasReturn = state.hasReturn,
        payer = state.payer,
        isOnlinePaymentAllowed = state.isOnlinePaymentAllowed,
        payerAccessibility = state.payerAccessibility,
        waitingTime = state.waitingTime,
        waitingTimeStep = state.waitingTimeStep,
        canDecreaseWaitingTime = state.canDecreaseWaitingTime(),
        casIncreaseWaitingTime = state.casIncreaseWaitingTime(),
        paymentMethod = state.paymentMethod,
        description = state.description,
        price = state.price,
        ridePreviewServiceTitle =
            state.selectedRidePreviewService
                ?.ridePreviewServiceUiModel
                ?.ridePreviewServiceConfig
                ?.title,
        isMultiDestination = state.destinations.size > 1,
        canAddDestination =
            state.destinations.size <
                (
                    state.selectedRidePreviewService
                        ?.ridePreviewServiceUiModel
                        ?.ridePreviewServiceConfig
                        ?.destinationsLimit ?: 0
                ),
        insuranceNote =
            state.selectedRidePreviewService
                ?.ridePreviewServiceUiModel
                ?.ridePreviewServiceConfig
                ?.guide
                ?.insuranceNote,
        hasDeliveryPackageDetails = state.deliveryPackageDetailOptions != null,
        initialTypeId = state.selectedPackageType,
        selectedValueId = state.selectedPackageValue,
    )
}
