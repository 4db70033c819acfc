package taxi.tap30.passenger.domain.entity

/**
 * How the passenger pays for a ride.
 */
enum class PaymentMethod {
    Cash,
    Credit
}
