/*
 * Builds a ServerException from a throwable whose response holds an error body, parsing that body
 * with the injected Gson. A missing body, JSON that fails to parse or an empty details list yields
 * null.
 */
package taxi.tap30.passenger.feature.home.newridepreview.usecase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errors.ServerException
import taxi.tap30.passenger.domain.entity.ServerError
import uq.j_2

class RidePreviewServerExceptionParser(private val gson: Gson) {
  fun execute(throwable: Throwable): ServerException? {
    // Any other throwable type yields null; null means no server error could be pulled out.
    if (throwable !is j_2) return null
    val errorBody = throwable.response()?.errorBody()?.string() ?: return null

    val serverError =
      runCatching<ServerError> {
          val type = object : TypeToken<ServerError>() {}.type
          gson.fromJson(errorBody, type)
        }
        .getOrNull() ?: return null

    // Only the first detail's code is kept, so with null or empty details the result is null even
    // when the error has a message.
    val detail = serverError.details?.firstOrNull() ?: return null
    return ServerException(
      detail.code,
      serverError.message,
      throwable,
    )
  }
}
