package taxi.tap30.passenger.domain.entity

/**
 * How the passenger's wallet was charged for a ride.
 */
enum class ChargedMethod {
    IPG,
    TaraIpg,
    DirectDebit
}
