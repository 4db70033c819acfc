package taxi.tap30.passenger.domain.entity

/**
 * Where a payment was started from.
 */
enum class PaymentSource {
    APP
}
