/*
 * Converts arrow shaft data to the style model by mapping its scale.
 */
package app.map.zoom

import app.map.style.ArrowShaftConfig

internal fun ArrowShaftConfigDto.toArrowShaftConfig() = ArrowShaftConfig(
    scale = scale.toArrowScaleConfig(),
)
