/*
 * Converts the page config between its cached and domain forms, copying only the enable flag in
 * each direction.
 */
package app.cache.appconfig

import app.config3.PoiDescriptionPageConfig as PdpConfig

internal fun PoiDescriptionPageConfigCacheDto.toPdpConfig() = PdpConfig(enable = this.enable)
internal fun PdpConfig.toPdpConfigCacheDto() = PoiDescriptionPageConfigCacheDto(enable = this.enable)
