/*
 * Turns HTTP error responses into NetworkError values. consumeAsError reads the error body once,
 * passes one copy and the parsed error to a callback, and returns a new HttpException carrying
 * another copy. convertToNetworkError expects a JSON object holding a "data" object, maps known
 * codes to NetworkError subtypes and turns any failure into UnknownNetworkErrorType.
 */
package app.android.ext

import com.google.gson.Gson
import org.json.JSONObject as JsonObjectWrapper
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.api.NetworkErrorType
import taxi.tap30.api.TacInfoResponse

inline fun HttpException.consumeAsError(closure: (errorBody: ResponseBody, errorDto: NetworkError) -> Unit): HttpException {

    // string() consumes the body, so the closure and the new exception each receive a fresh copy.
    var rebuiltBody: ResponseBody? = response()?.errorBody()
    response()?.errorBody()?.let { errorBody ->
        errorBody.string()?.let { errorString ->
            rebuiltBody = ResponseBody.create(errorBody.contentType(), errorString)
            val closureBody = ResponseBody.create(errorBody.contentType(), errorString)
            // convertToNetworkError builds a value on both its try and catch paths, so the closure
            // runs whenever the body text is read.
            convertToNetworkError(errorString)?.let { closure(closureBody, it) }
        }
    }

    // The new exception wraps a body rebuilt from the content that was read.
    return HttpException(Response.error<Any>(code(), rebuiltBody))
}

fun convertToNetworkError(errorString: String): NetworkError? {

    return try {

        val wrapper = JsonObjectWrapper(errorString)
        // A missing or non-object "data" key throws here and ends in the catch below.
        val jsonObject = wrapper.getJSONObject("data").toString()
        val dto = Gson().fromJson(jsonObject, NetworkErrorDto::class.java)

        when (dto.code) {

            NetworkErrorType.PERMISSION_DENIED_FOR_BLOCKED_USER.id ->
                NetworkError.UserBlockType(dto.message)

            NetworkErrorType.USER_NOT_FOUND.id ->
                NetworkError.UserNotFoundType(dto.message)

            NetworkErrorType.INVALID_TOKEN.id ->
                NetworkError.InvalidTokenType(dto.message)

            NetworkErrorType.UNAUTHENTICATED_USER.id ->
                NetworkError.UnAuthenticatedType(dto.message)

            NetworkErrorType.NEW_VERSION_OF_TAC_SHOULD_BE_AGREED.id -> {
                // Only this code parses payload, as a second JSON step into TacInfoResponse.
                val response = Gson().fromJson(dto.payload, TacInfoResponse::class.java)

                NetworkError.TacApprove(payload = response, message = dto.message)
            }

            else -> NetworkError(dto.code, dto.message)
        }
    } catch (error: Throwable) {
        error.printStackTrace()
        NetworkError.UnknownNetworkErrorType(error)
    }
}
