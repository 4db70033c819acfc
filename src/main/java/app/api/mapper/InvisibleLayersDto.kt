/*
 * Serializable pair of string lists, navigation and home, with an empty mock instance.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class InvisibleLayersDto(
    val navigation: List<String>,
    val home: List<String>,

    ) {
    companion object {
        val mock = InvisibleLayersDto(navigation = emptyList(), home = emptyList())
    }
}
