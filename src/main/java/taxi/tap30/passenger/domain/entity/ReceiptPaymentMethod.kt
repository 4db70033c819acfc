package taxi.tap30.passenger.domain.entity

/**
 * How a ride on a receipt was paid; UNKNOWN also stands for a receipt without a payment method.
 */
enum class ReceiptPaymentMethod {
    CASH,
    CREDIT,
    UNKNOWN
}
