package taxi.tap30.passenger.domain.entity

/**
 * The service gateway a ride is requested through; the server reads the constant's name.
 */
enum class Gateway {
    CAB,
    DELIVERY,
    PAKRO,
    PREBOOK_TEST,
    INTER_CITY,
    CALBEVAN
}
