/*
 * Serializable light and dark strings; invisibleLayers defaults to null when missing from input.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class MapStyleThemeDto(
    val light: String,
    val dark: String,
    val invisibleLayers: InvisibleLayersDto? = null,

    ) {
    companion object {
        val mock = MapStyleThemeDto(light = "", dark = "")
    }
}
