/*
 * Serializable policy section with nullable title, description and bullet list; the mock leaves
 * text null and bullets empty.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class PolicySectionDto(
    val title: String?,
    val description: String?,
    val bulletPoints: List<BulletPointDto>?,
) {
    companion object {
        val mock = PolicySectionDto(
            title = null,
            description = null,
            bulletPoints = emptyList()
        )
    }
}
