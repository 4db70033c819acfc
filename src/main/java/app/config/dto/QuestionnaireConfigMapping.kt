/*
 * Maps the questionnaire DTO onto QuestionnaireConfig, copying enable and link unchanged.
 */
package app.config.dto

import app.config3.QuestionnaireConfig

fun QuestionnaireConfigDto.toQuestionnaireConfig(): QuestionnaireConfig {
    return QuestionnaireConfig(
        enable = enable,
        link = link,
    )
}
