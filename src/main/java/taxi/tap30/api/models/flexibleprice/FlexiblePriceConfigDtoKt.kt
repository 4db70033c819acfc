@file:JvmName("FlexiblePriceConfigDtoKt")

package taxi.tap30.api.models.flexibleprice

import taxi.tap30.passenger.domain.entity.flexibleprice.FlexiblePriceConfig

/**
 * The tooltip fields stay nullable and pass through as-is; no defaults are applied here.
 */
fun FlexiblePriceConfigDto.toFlexiblePriceConfig(): FlexiblePriceConfig {
    return FlexiblePriceConfig(
        enable,
        shouldShowTooltip,
        tooltipText
    )
}
