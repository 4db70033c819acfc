package mapper

import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.data.ErrorModel
import taxi.tap30.passenger.domain.entity.ServerError

/**
 * A v3 error body carries no code of its own, so the HTTP status code is used.
 */
fun ErrorModel.V3Error<*>.mapToEntity(throwable: Throwable, code: String): ServerError =
    ServerError(code = code, message = message, throwable = throwable)

fun ErrorDto.mapToEntity(throwable: Throwable): ServerError =
    ServerError(code = code, message = message, throwable = throwable)
