/*
 * Serializable POI description page settings holding one enable flag; default and mock are both
 * disabled and compare equal.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class PoiDescriptionPageConfigDto(
    val enable: Boolean,
) {
    companion object {
        val default = PoiDescriptionPageConfigDto(false)

        val mock = PoiDescriptionPageConfigDto(false)
    }
}
