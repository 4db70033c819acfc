/*
 * Serializable questionnaire cache record holding an enable flag and an optional link.
 */
package app.cache.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireConfigCacheDto(
    val enable: Boolean,
    val link: String?
){
    companion object {

        /**
         * Default instance, disabled and with no link.
         */
        val mock: QuestionnaireConfigCacheDto =
                QuestionnaireConfigCacheDto(
                    enable = false,
                    link = null
                )

    }

}
