package payment.mapping

import taxi.tap30.api.paymentsettings.BnplActionResultDto
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

/** The server's answer to a BNPL reminder action; its type is the toast type to show. */
fun BnplActionResultDto.toDomain(): BnplActionResult = BnplActionResult(
    redirectUrl = redirectUrl,
    message = message,
    toastType = type,
)
