/*
 * Maps an arrow head between cache and style forms by converting its single scale field in each
 * direction.
 */
package allabex

import app.map.style.ArrowHeadConfig

fun ArrowHeadConfigCacheDto.toArrowHeadConfig(): ArrowHeadConfig {
    return ArrowHeadConfig(
        scale = scale.toArrowScaleConfig(),
    )
}

fun ArrowHeadConfig.toArrowHeadConfigCacheDto(): ArrowHeadConfigCacheDto {
    return ArrowHeadConfigCacheDto(
        scale = scale.toArrowScaleConfigCacheDto(),
    )
}
