/*
 * Groups a request's state: origin and destinations, payer and payment method, waiting time with
 * its step and limit flags, a price held in a Resource, and optional package choices.
 */
package app.ride.ui

import ridepreview.creditavailability.RideConfirmationViewModel
import app.resource.Resource
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place

/**
 * Three fields are var and can change in place, yet data-class equals and hashCode still include
 * them, so changing one alters equality.
 */
data class PeykRequestData(
    val origin: Place?,
    val destinations: List<Place>,
    var hasReturn: Boolean,
    var payer: Payer,
    val isOnlinePaymentAllowed: Boolean,
    val payerAccessibility: RideConfirmationViewModel.PayerAccessibility,
    val waitingTime: Int,
    val waitingTimeStep: Int,
    val canDecrease: Boolean,
    val canIncrease: Boolean,
    var paymentMethod: PaymentType,
    val description: String?,
    val priceShare: Resource<RidePreviewServicePriceUiModel>,
    val requestText: String?,
    val isMultiDestination: Boolean,
    val showHasReturn: Boolean,
    val insuranceNote: String?,
    val isDeliveryPackageDetailOptionsExist: Boolean,
    val selectedPackageType: PackageTypeUiModel?,
    val selectedPackageValue: PackageValueUiModel?,
)
