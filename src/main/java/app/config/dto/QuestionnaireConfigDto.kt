/*
 * Serializable questionnaire setting holding whether it is on and an optional link, with identical
 * default and mock values.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireConfigDto(val enable: Boolean, val link: String?) {
    companion object {
        val default = QuestionnaireConfigDto(
            enable = false,
            link = null,
        )
        val mock = QuestionnaireConfigDto(
            enable = false,
            link = null,
        )
    }
}
