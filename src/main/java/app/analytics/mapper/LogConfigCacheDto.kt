/*
 * Holds one event's enable flag in kotlinx-serializable cached form, with default and mock both
 * disabled.
 */
package app.analytics.mapper

import kotlinx.serialization.Serializable

@Serializable
data class LogConfigCacheDto(
    val enable: Boolean,
) {
    public companion object { val default = LogConfigCacheDto(enable = false)

        val mock = LogConfigCacheDto(enable = false)

    }
}
