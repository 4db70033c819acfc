/*
 * Amount to pay; its source defaults to APP when none is given.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentInfo(
    val amount: Long,
    val source: PaymentSource = PaymentSource.APP
)
