/*
 * Converts the DTO to the style-layer ArrowConfig, handing each field to its own nested mapper.
 */
package app.map.zoom

import app.map.style.ArrowConfig

fun ArrowConfigDto.toArrowConfig() =
    ArrowConfig(
        color = color.toColorConfig(),
        casingColor = casingColor.toColorConfig(),
        headConfig = headConfig.toArrowHeadConfig(),
        shaftConfig = shaftConfig.toArrowShaftConfig(),
    )
