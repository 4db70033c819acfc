package taxi.tap30.passenger.utils

import app.datetime.format.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto

class ServerExceptionParser(private val gson: Gson) {
    // Turns the error body of an HTTP failure into an ApiException; null when it can't be read as one.
    fun execute(throwable: Throwable): ApiException? {
        return if (throwable is HttpException) {
            // A missing response or error body yields null. The body stream is consumed by
            // string(), so it cannot be read again afterwards.
            throwable.response()?.errorBody()?.string()?.let {
                // A body that is not this JSON shape, or lacks data, yields null instead of
                // throwing.
                runCatching { gson.fromJson<ApiResponse<ErrorDto>>(it, object : TypeToken<ApiResponse<ErrorDto>>() {}.type) }
                    .getOrNull()?.data?.let { error -> ApiException(error.code, error.message, throwable) }
            }
        } else {
            null
        }
    }
}
