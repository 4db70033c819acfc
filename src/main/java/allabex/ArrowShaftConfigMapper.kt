/*
 * Converts arrow shaft configs between the style model and the cache DTO in both directions,
 * delegating the scale conversion.
 */
package allabex

import app.map.style.ArrowShaftConfig

internal fun ArrowShaftConfigCacheDto.toArrowShaftConfig() =
  ArrowShaftConfig(
    scale = scale.toArrowScaleConfig(),
  )

internal fun ArrowShaftConfig.toArrowShaftConfigCacheDto() =
  ArrowShaftConfigCacheDto(
    scale = scale.toArrowScaleConfigCacheDto(),
  )
