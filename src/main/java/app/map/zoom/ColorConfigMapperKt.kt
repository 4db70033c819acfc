/*
 * Copies both color strings unchanged into the style-layer ColorConfig.
 */
package app.map.zoom

import app.map.style.ColorConfig

internal fun ColorConfigDto.toColorConfig() = ColorConfig(
    lightColor = lightColor,
    darkColor = darkColor,
)
