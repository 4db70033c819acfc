/*
 * Maps the theme DTO; invisibleLayers stays null when absent, else converted.
 */
package app.api.mapper

import app.resource.MapStyleTheme

fun MapStyleThemeDto.toMapStyleTheme() = MapStyleTheme(
    light = this.light,
    dark = this.dark,
    invisibleLayers = this.invisibleLayers?.toInvisibleLayers()
)
