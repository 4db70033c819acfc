package taxi.tap30.passenger.domain.entity

/**
 * The source that produced a location fix.
 */
enum class LocationProviderType {
    ANDROID,
    FUSED,
    NETWORK,
    IN_HOUSE_NETWORK,
    MAPBOX
}
