package taxi.tap30.passenger.domain.entity

/**
 * Kind of a payment gateway. A NOT_SUPPORTED gateway is left out of the gateway list; PaymentGateway
 * parcels the type by its name.
 */
enum class PaymentGatewayType {
    NOT_SUPPORTED
}
