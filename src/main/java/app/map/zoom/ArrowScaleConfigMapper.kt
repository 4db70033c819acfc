/*
 * Builds the style-layer scale by reducing each zoom-level config to a Pair through toPair.
 */
package app.map.zoom

import app.map.style.ArrowScaleConfig

fun ArrowScaleConfigDto.toArrowScaleConfig() =
    ArrowScaleConfig(
        default = default.toPair(),
        casing = casing.toPair(),
    )
