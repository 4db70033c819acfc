/*
 * Converts map style themes between the cache DTO and the resource model in both directions; a
 * null invisibleLayers stays null through the safe call.
 */
package app.cache.mapper

import app.resource.MapStyleTheme

internal fun MapStyleThemeCacheDto.toMapStyleTheme(): MapStyleTheme = MapStyleTheme(
    light = this.light,
    dark = this.dark,
    invisibleLayers = this.invisibleLayers?.toInvisibleLayers(),
)

internal fun MapStyleTheme.toMapStyleThemeCacheDto(): MapStyleThemeCacheDto =
    MapStyleThemeCacheDto(
        light = this.light,
        dark = this.dark,
        invisibleLayers = this.invisibleLayers?.toInvisibleLayersCacheDto(),
    )
