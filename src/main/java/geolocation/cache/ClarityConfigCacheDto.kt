/*
 * Holds the Clarity settings in a serializable form for the cache.
 */
package geolocation.cache

import kotlinx.serialization.Serializable

@Serializable
data class ClarityConfigCacheDto(
    val enable: Boolean,
    val projectId: String?
) {
    companion object {
        /**
         * A disabled instance with no project id.
         */
        val mock = ClarityConfigCacheDto(
            enable = false,
            projectId = null
        )
    }
}
