/*
 * Holds a bullet point's optional title and description in a serializable cache form.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class BulletPointCacheDto(
    val title: String?,
    val description: String?,
) {
    companion object {
        val mock = BulletPointCacheDto(title = null, description = null)
    }
}
