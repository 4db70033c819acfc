/*
 * Serializable cache form of a policy section: optional title and description plus bullet points.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class PolicySectionCacheDto(
    val title: String?,
    val description: String?,
    val bulletPoints: List<BulletPointCacheDto>,
) {
    companion object {
        /**
         * Mock sets no text and no bullets.
         */
        val mock = PolicySectionCacheDto(
            title = null,
            description = null,
            bulletPoints = emptyList(),
        )
    }
}
