/*
 * Serializable cache form of the questionnaire settings: an enable flag and an optional link. The
 * mock has the flag off and no link.
 */
package geolocation.cache

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireConfigCacheDto(
    val enable: Boolean,
    val link: String?
) {
    companion object {
        val mock = QuestionnaireConfigCacheDto(
            enable = false,
            link = null
        )
    }
}
