/*
 * Maps the POI description page DTO to PoiDescriptionPageConfig, carrying over only the enable
 * flag.
 */
package app.config.dto

import app.config3.PoiDescriptionPageConfig

fun PoiDescriptionPageConfigDto.toPdpConfig(): PoiDescriptionPageConfig =
    PoiDescriptionPageConfig(enable = enable)
