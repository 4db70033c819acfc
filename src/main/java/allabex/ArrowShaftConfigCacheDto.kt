/*
 * Serializable cache form of an arrow shaft style, holding only its scale as a nested cache DTO.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, not taken from this package.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ArrowShaftConfigCacheDto")
data class ArrowShaftConfigCacheDto(
  val scale: ArrowScaleConfigCacheDto,
) {
  companion object {
    val mock =
      ArrowShaftConfigCacheDto(
        scale = ArrowScaleConfigCacheDto.mock,
      )
  }
}
