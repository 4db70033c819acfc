package taxi.tap30.passenger.domain.entity

/**
 * Payment method as sent in ride requests; the server reads the constant's name.
 */
enum class PaymentType {
    CASH,
    CREDIT
}
