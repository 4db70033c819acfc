/*
 * Carries the questionnaire toggle and optional link; link has no default, so under default Json
 * settings its key must be present even when null.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.QuestionnaireConfigDto")
data class QuestionnaireConfigDto(
    val enable: Boolean,
    val link: String?
) {
    companion object {
        val Mock = QuestionnaireConfigDto(
            enable = false,
            link = null
        )

        val Default = QuestionnaireConfigDto(
            enable = false,
            link = null
        )
    }
}
