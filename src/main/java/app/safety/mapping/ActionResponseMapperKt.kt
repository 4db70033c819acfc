package app.safety.mapping

import app.safety.model.ActionResponse
import taxi.tap30.passenger.safety.api.dto.question.ActionResponseDto

/**
 * Copies title and deep link one-to-one, without defaulting or validation.
 */
fun ActionResponseDto.toActionResponse() = ActionResponse(title = title, deepLink = deepLink)
