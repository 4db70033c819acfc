/*
 * Maps the single enable flag between the cached and app forms of PoiDescriptionPageConfig, in
 * both directions.
 */
package geolocation.cache

import app.config3.PoiDescriptionPageConfig

fun PoiDescriptionPageConfigCacheDto.toPdpConfig() = PoiDescriptionPageConfig(
    enable = this.enable,
)

fun PoiDescriptionPageConfig.toPdpConfigCacheDto() = PoiDescriptionPageConfigCacheDto(
    enable = this.enable
)
