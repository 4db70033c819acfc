/*
 * Converts traveled colour settings to and from their cached form, copying defaultColor and
 * casingColor through the colour converters in each direction.
 */
package allabex

import app.map.style.TraveledColorConfig

internal fun TraveledColorConfig.toTraveledColorConfigCacheDto(): TraveledColorConfigCacheDto {
    return TraveledColorConfigCacheDto(
        defaultColor = this.defaultColor.toColorConfigCacheDto(),
        casingColor = this.casingColor.toColorConfigCacheDto()
    )
}

/**
 * The inverse of the function above: it rebuilds each colour block from the cache, so a round trip
 * passes both colours through both converters.
 */
internal fun TraveledColorConfigCacheDto.toTraveledColorConfig(): TraveledColorConfig {
    return TraveledColorConfig(
        defaultColor = this.defaultColor.toColorConfig(),
        casingColor = this.casingColor.toColorConfig()
    )
}
