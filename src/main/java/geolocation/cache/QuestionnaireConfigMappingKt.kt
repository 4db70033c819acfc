/*
 * Copies the questionnaire enable flag and link between QuestionnaireConfigCacheDto and
 * QuestionnaireConfig in both directions.
 */
package geolocation.cache

import app.config3.QuestionnaireConfig

internal fun QuestionnaireConfigCacheDto.toQuestionnaireConfig(): QuestionnaireConfig =
    QuestionnaireConfig(
        enable = enable,
        link = link,
    )

internal fun QuestionnaireConfig.toQuestionnaireConfigCacheDto(): QuestionnaireConfigCacheDto =
    QuestionnaireConfigCacheDto(
        enable = enable,
        link = link,
    )
