/*
 * Converts arrow scale settings between cache and style forms. The cache's zoom-level objects
 * become the values that toPair returns, and toZoomLevelScaleConfigCacheDto turns them back.
 */
package allabex

import app.map.style.ArrowScaleConfig

fun ArrowScaleConfigCacheDto.toArrowScaleConfig(): ArrowScaleConfig {
    return ArrowScaleConfig(
        default = default.toPair(),
        casing = casing.toPair(),
    )
}

fun ArrowScaleConfig.toArrowScaleConfigCacheDto(): ArrowScaleConfigCacheDto {
    return ArrowScaleConfigCacheDto(
        default = default.toZoomLevelScaleConfigCacheDto(),
        casing = casing.toZoomLevelScaleConfigCacheDto(),
    )
}
