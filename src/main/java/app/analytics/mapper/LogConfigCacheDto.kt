package app.analytics.mapper

import kotlinx.serialization.Serializable

@Serializable
data class LogConfigCacheDto(
    val enable: Boolean,
) {
    /**
     * Both Default and Mock leave the event's logging disabled.
     */
    public companion object { val Default = LogConfigCacheDto(enable = false)

        val Mock = LogConfigCacheDto(enable = false)

    }
}
