/*
 * Gathers everything a Peyk request preview needs into one value: origin, destinations, return
 * trip, payer and payment, waiting time with its step and limits, price share and package options.
 */
package ridepreview

import app.splash.Destination
import ridepreview.confirmation.PeykRideConfirmationViewModel.PayerAccessibility
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place

/**
 * Only hasReturn, payer and paymentMethod are var, so just those can change on an existing
 * instance, and data-class equality and copy cover every field.
 */
data class PeykRequestData(
    val origin: Place?,
    val destinations: List<Place>,
    var hasReturn: Boolean,
    var payer: Payer,
    val isOnlinePaymentAllowed: Boolean,
    val payerAccessibility: PayerAccessibility,
    val waitingTime: Int,
    val waitingTimeStep: Int,
    val canDecrease: Boolean,
    val canIncrease: Boolean,
    var paymentMethod: PaymentType,
    val description: String?,
    val priceShare: Destination<Price>,
    val requestText: String?,
    val isMultiDestination: Boolean,
    val showHasReturn: Boolean,
    val insuranceNote: String?,
    val isDeliveryPackageDetailOptionsExist: Boolean,
    val selectedPackageType: PackageType?,
    val selectedPackageValue: PackageValue?,
)
