package ridereceipt

import app.ride.ui2.RidePaymentMethod
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The receipt of a finished ride as the receipt sheet shows it. A null discountAmount or tip hides
 * its row; totalPrice is what the passenger paid, not a sum of the other amounts.
 */
data class RideReceipt(
    val rideId: RideId,
    val fare: Long,
    val discountAmount: Long?,
    val tip: Long?,
    val totalPrice: Long,
    val paymentMethodUiModel: RidePaymentMethod,
) : Serializable
