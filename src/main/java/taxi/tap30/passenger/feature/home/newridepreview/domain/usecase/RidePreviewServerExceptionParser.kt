package taxi.tap30.passenger.feature.home.newridepreview.domain.usecase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exception.ServerException
import lx.u_2
import servererror.ServerErrorDto

class RidePreviewServerExceptionParser(
    private val gson: Gson,
) {
    fun execute(throwable: Throwable): ServerException? {
        if (throwable !is u_2) {
            return null
        }
        // Null unless the throwable is u_2 with a readable error body that parses as
        // ServerErrorDto with at least one detail; the original throwable is kept as the cause.
        return throwable.response()?.errorBody()?.string()?.let { errorBody ->
            val serverError = runCatching {
                gson.fromJson<ServerErrorDto>(errorBody, object : TypeToken<ServerErrorDto>() {}.type)
            }.getOrNull() ?: return null

            ServerException(errorCode = serverError.details.firstOrNull()?.code ?: return null, message = serverError.message, cause = throwable)
        }
    }
}
