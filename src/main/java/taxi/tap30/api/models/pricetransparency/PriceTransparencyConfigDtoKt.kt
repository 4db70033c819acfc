/*
 * Converts the price transparency DTO into its domain entity.
 */
@file:JvmName("PriceTransparencyConfigDtoKt")

package taxi.tap30.api.models.pricetransparency

import taxi.tap30.api.models.routing.toCongestionTheme
import taxi.tap30.passenger.domain.entity.pricetransparency.PriceTransparencyConfig

fun PriceTransparencyConfigDto.toPriceTransparencyConfig(): PriceTransparencyConfig {
    // Safe calls pass null nested settings through as null. The arguments are positional, so their
    // order must match the entity's constructor.
    return PriceTransparencyConfig(
        this.enable,
        this.congestionSetting?.toCongestionTheme(),
        this.trafficStatusSetting?.toTrafficStatusConfig(),
    )

}
