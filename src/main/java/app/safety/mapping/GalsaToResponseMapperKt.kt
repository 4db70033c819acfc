package app.safety.mapping

import app.safety.model.GalsaToResponse
import taxi.tap30.passenger.safety.api.dto.question.GalsaToResponseDto

/**
 * Copies title and deep link one-to-one, without defaulting or validation.
 */
fun GalsaToResponseDto.toGalsaToResponse() = GalsaToResponse(title = title, deepLink = deepLink)
