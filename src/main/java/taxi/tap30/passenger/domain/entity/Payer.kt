package taxi.tap30.passenger.domain.entity

/**
 * Who pays for a delivery ride; the server reads the constant's name.
 */
enum class Payer {
    SENDER,
    RECEIVER
}
