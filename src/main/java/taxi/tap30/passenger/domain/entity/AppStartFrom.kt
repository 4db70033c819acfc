package taxi.tap30.passenger.domain.entity

/**
 * What opened the app; compared by name with the source extra of the launching intent.
 */
enum class AppStartFrom {
    DEEP_LINK_RIDE,
    DEEP_LINK_PASSENGER_REFERRAL,
    DEEP_LINK_DRIVER_REFERRAL,
    DEEP_LINK_REDEEM,
    WIDGET_CONFIG,
    WIDGET_OPEN_FAVORITE
}
