package app.safety.mapping

import app.safety.model.LanvaVikAnswer
import taxi.tap30.passenger.safety.api.dto.question.LanvaVikAnswerDto

/**
 * The DTO's key and text are kept; a missing actions response stays null.
 */
fun LanvaVikAnswerDto.toLanvaVikAnswer() =
    LanvaVikAnswer(key = key, text = text, actionsResponse = actionsResponse?.toGalsaToResponse())
