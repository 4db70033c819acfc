/*
 * Maps the JSON funnel settings to the domain config and fills each missing selection flag from
 * the domain default.
 */
package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.FrictionlessBookingFunnelConfig

fun FrictionlessBookingFunnelConfigDto.toFrictionlessBookingFunnelConfig():
        FrictionlessBookingFunnelConfig {
    // Example: with both flags null, the result has shouldSelectFavorite false and
    // shouldSelectTopRecent true, while enable is copied unchanged.
    return FrictionlessBookingFunnelConfig(
        enable = enable,
        shouldSelectFavorite = shouldSelectFavorite
            ?: FrictionlessBookingFunnelConfig.default.shouldSelectFavorite,
        shouldSelectTopRecent = shouldSelectTopRecent
            ?: FrictionlessBookingFunnelConfig.default.shouldSelectTopRecent
    )
}
