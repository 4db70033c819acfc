/*
 * Serializable pair of light and dark color strings.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.ColorConfigCacheDto")
data class ColorConfigCacheDto(
  @SerialName("light")
  val lightColor: String,
  @SerialName("dark")
  val darkColor: String,
) {
  companion object {

    val mock =
      ColorConfigCacheDto(
        lightColor = "light",
        darkColor = "dark",
      )
  }
}
