@file:JvmName("ZalveMexConfigDtoKt")

package taxi.tap30.api.models.zalvemex

import taxi.tap30.passenger.domain.entity.zalvemex.FlexiblePriceConfig

/**
 * The tooltip fields stay nullable and pass through as-is; no defaults are applied here.
 */
fun ZalveMexConfigDto.toFlexiblePriceConfig(): FlexiblePriceConfig {
    return FlexiblePriceConfig(
        enable,
        shouldShowTooltip,
        tooltipText
    )
}
