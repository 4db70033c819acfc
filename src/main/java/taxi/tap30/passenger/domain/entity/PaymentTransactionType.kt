package taxi.tap30.passenger.domain.entity

/**
 * Kind of payment transaction the passenger is sent to, as in PaymentTransactionTypeDto.
 */
enum class PaymentTransactionType {
    ONLINE_CHARGE,
    TARA_IPG
}
