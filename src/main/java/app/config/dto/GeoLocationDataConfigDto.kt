/*
 * Both fields are optional and decode to null when absent; the mapper later replaces those nulls.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationDataConfigDto(
    val enable: Boolean? = null,
    val intervalMs: Long? = null,
) {
    companion object {
        val default = GeoLocationDataConfigDto(
            enable = true,
            intervalMs = 5000L,
        )
    }
}
