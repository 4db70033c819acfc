package app.safety.mapping

import app.safety.model.SafetyQuestionAnswer
import taxi.tap30.passenger.safety.api.dto.question.SafetyQuestionAnswerDto

/**
 * The DTO's key and text are kept; a missing actions response stays null.
 */
fun SafetyQuestionAnswerDto.toSafetyQuestionAnswer() =
    SafetyQuestionAnswer(key = key, text = text, actionsResponse = actionsResponse?.toActionResponse())
