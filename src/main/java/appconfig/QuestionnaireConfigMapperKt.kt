/*
 * Converts the questionnaire DTO to its config model, copying enable and link unchanged.
 */
package appconfig

import app.config3.QuestionnaireConfig

fun QuestionnaireConfigDto.toQuestionnaireConfig(): QuestionnaireConfig {
    return QuestionnaireConfig(
        enable = this.enable,
        link = this.link
    )
}
