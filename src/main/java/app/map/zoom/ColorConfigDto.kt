/*
 * Serializable light and dark color strings, plus a mock with placeholder values.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColorConfigDto(
    @SerialName("light") val lightColor: String,
    @SerialName("dark") val darkColor: String,
) {

    companion object {

        val mock = ColorConfigDto(
            lightColor = "lightColor",
            darkColor = "darkColor",
        )
    }
}
