package taxi.tap30.passenger.data.extensions

import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.datetime.format.ApiException
import mapper.mapToEntity
import retrofit2.HttpException
import taxi.tap30.passenger.data.ErrorModel
import taxi.tap30.passenger.domain.entity.ServerError

/**
 * Determines whether error is for api at all or not
 *
 */
fun Throwable.isApiError(): Boolean = (this is HttpException || this is MalformedJsonException || this is JsonSyntaxException || this is ApiException)

/**
 * Maps throwable to ServerError if it can otherwise it returns null
 */
@Suppress("UseIfInsteadOfWhen")
@Deprecated("Please use ErrorParser")
fun Throwable.error(formatError: (String) -> String = { it }): ServerError? {
    var errorEntity: ServerError? = null

    // Any failure reading or parsing the body is swallowed; the result stays null and the message
    // fallback below applies.
    runCatching { // HttpException error checking
        if (this is HttpException) {
            errorEntity = response()?.errorBody()?.string()?.let { body ->
                val errorModel: ErrorModel =
                    GsonHolder.GSON.fromJson(body, object : TypeToken<ErrorModel>() {}.type)

                when (errorModel) {
                    is ErrorModel.V3Error<*> -> errorModel.mapToEntity(this@error, code().toString())
                    is ErrorModel.NormalError -> errorModel.data.mapToEntity(this@error)
                }
            }
        }
    }.onFailure {
        errorEntity = null
    }
    // A parsed server error body takes precedence over the raw message
    errorEntity?.let { return it }

    // NullPointerException is also treated like an API error here so that its message is still
    // surfaced.
    if (this.isApiError() || this is java.lang.NullPointerException) {
        // Capped at 200 characters; a 500-character message keeps only its first 200.
        val serverMessage: String? = localizedMessage
            ?.take(200)

        // A null or empty message leaves the result null.
        if (!serverMessage.isNullOrEmpty()) {
            errorEntity = ServerError(code = "-1", message = formatError(serverMessage), this)
        }

    }
    return errorEntity
}
