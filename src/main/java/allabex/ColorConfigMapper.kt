/*
 * Copies the two color strings field by field between ColorConfig and its cache DTO, unchanged in
 * both directions.
 */
package allabex

import app.map.style.ColorConfig

internal fun ColorConfigCacheDto.toColorConfig() =
  ColorConfig(
    lightColor = lightColor,
    darkColor = darkColor,
  )

internal fun ColorConfig.toColorConfigCacheDto() =
  ColorConfigCacheDto(
    lightColor = lightColor,
    darkColor = darkColor,
  )
