package app.safety.mapping

import app.safety.model.LanvaVikAnswer
import taxi.tap30.passenger.safety.api.dto.question.LanvaVikAnswerDto

/**
 * The DTO's text becomes label; a missing actions response stays null.
 */
fun LanvaVikAnswerDto.toLanvaVikAnswer() =
    LanvaVikAnswer(key = key, label = text, actionResponse = actionsResponse?.toGalsaToResponse())
