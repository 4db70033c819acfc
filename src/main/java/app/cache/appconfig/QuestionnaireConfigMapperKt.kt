/*
 * Maps the questionnaire config to and from its cache form, copying enable and link unchanged in
 * both directions.
 */
package app.cache.appconfig

import app.config3.QuestionnaireConfig

internal fun QuestionnaireConfigCacheDto.toQuestionnaireConfig() = QuestionnaireConfig(enable = this.enable, link= this.link)
internal fun QuestionnaireConfig.toQuestionnaireConfigCacheDto() = QuestionnaireConfigCacheDto(enable = this.enable, link= this.link)
