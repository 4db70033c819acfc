package taxi.tap30.passenger.ridepreview.domain.usecase

import app.datetime.format.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.NewRidePreviewErrorDto

/**
 * Use case to parse error body to [ApiException]
 */
class RidePreviewServerExceptionParserUseCase(private val gson: Gson) {
    /**
     * Returns null unless the failure is an HttpException with a readable error body that parses
     * as NewRidePreviewErrorDto.
     */
    fun execute(throwable: Throwable): ApiException? {
        if (throwable is HttpException) {
            // string() consumes the error body, so it cannot be read again later.
            val errorString = throwable.response()?.errorBody()?.string()
            errorString?.let {
                // Malformed or unexpected JSON yields null rather than throwing.
                runCatching {
                    // The code comes from the first detail entry; the original throwable stays
                    // attached as the cause.
                    gson.fromJson<NewRidePreviewErrorDto>(
                        errorString,
                        object : TypeToken<NewRidePreviewErrorDto>() {}.type
                    )
                }.getOrNull()?.let { errorDto ->
                    return runCatching {
                        ApiException(
                            errorDto.details.first().code,
                            errorDto.message,
                            throwable
                        )
                    }.getOrNull()
                }
            }
        }
        return null
    }
}
