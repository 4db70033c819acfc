/*
 * Converts between ArrowConfigCacheDto and ArrowConfig field by field, handing each nested part to
 * its own mapper, so the two directions mirror each other.
 */
package allabex

import app.map.style.ArrowConfig

fun ArrowConfigCacheDto.toArrowConfig(): ArrowConfig {
    return ArrowConfig(
        color = color.toColorConfig(),
        casingColor = casingColor.toColorConfig(),
        headConfig = headConfig.toArrowHeadConfig(),
        shaftConfig = shaftConfig.toArrowShaftConfig(),
    )
}

/**
 * The inverse of toArrowConfig: fill and casing colors go through the same color mapper.
 */
fun ArrowConfig.toArrowConfigCacheDto(): ArrowConfigCacheDto {
    return ArrowConfigCacheDto(
        color = color.toColorConfigCacheDto(),
        casingColor = casingColor.toColorConfigCacheDto(),
        headConfig = headConfig.toArrowHeadConfigCacheDto(),
        shaftConfig = shaftConfig.toArrowShaftConfigCacheDto(),
    )
}
