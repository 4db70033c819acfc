/*
 * Pairs display strings for trip price, waiting time, discount and passenger share with a payment
 * method and Long values for passenger share and discount.
 */
package taxi.tap30.passenger.domain.entity

data class PriceDetail(
    val tripPrice: String,
    val waitingTimeText: String,
    val waitingTimePrice: String,
    val discount: String,
    val paymentMethod: PaymentMethod,
    val passengerShare: String,
    val passengerShareValue: Long,
    val discountValue: Long
)
