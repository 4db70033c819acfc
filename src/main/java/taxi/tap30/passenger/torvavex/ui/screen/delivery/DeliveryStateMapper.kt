package taxi.tap30.passenger.torvavex.ui.screen.delivery

import torvavex.creditavailability.RideConfirmationViewModel
import app.ride.ui.RideRequestData

/**
 * Without a selected service, the title and insurance note become null and the destination limit
 * falls back to 0, so canAddDestination is false. isMultiDestination means more than one
 * destination. Package details count as present whenever the options object is non-null, even if
 * it is empty.
 */
internal fun toUiState(state: RideConfirmationViewModel.State): RideRequestData {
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
        torvaVexServiceTitle =
            state.selectedTorvaVexService
                ?.torvaVexServiceUiModel
                ?.torvaVexServiceConfig
                ?.title,
        isMultiDestination = state.destinations.size > 1,
        canAddDestination =
            state.destinations.size <
                (
                    state.selectedTorvaVexService
                        ?.torvaVexServiceUiModel
                        ?.torvaVexServiceConfig
                        ?.destinationsLimit ?: 0
                ),
        insuranceNote =
            state.selectedTorvaVexService
                ?.torvaVexServiceUiModel
                ?.torvaVexServiceConfig
                ?.guide
                ?.insuranceNote,
        hasDeliveryPackageDetails = state.deliveryPackageDetailOptions != null,
        initialTypeId = state.selectedPackageType,
        selectedValueId = state.selectedPackageValue,
    )
}
