/*
 * Pairs the passenger's share, held as a string, with a payment method UI model.
 */
package nps.model

data class NpsPaymentInfoUiModel(
    val passengerShare: String,
    val paymentMethodUiModel: NpsPaymentMethodUiModel
)
