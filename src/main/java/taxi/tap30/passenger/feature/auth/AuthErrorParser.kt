/*
 * Turns failures from auth calls into user-facing text. An HTTP error body is tried first as an
 * SSO error, then as the regular ApiResponse<ErrorDto> format. Host, timeout and other failures
 * map to string resources or to a server message built by the companion helpers. parse returns one
 * message, while parseSsoError also returns a captcha URL for the given step keys, and both turn
 * any exception during parsing into the unknown-error text.
 */
package taxi.tap30.passenger.feature.auth

import android.content.Context
import app.datetime.format.ApiException
import app.auth.getCaptchaUrlForThisStep
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.error.ErrorMessageParser
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.data.extensions.error
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AuthErrorParser(private val context: Context) : ErrorMessageParser {

    /**
     * Returns the message inside an ApiResponse<ErrorDto> body, or null on any failure, including
     * a body that parses to null or has no data, whose exception is caught here.
     */
    fun deserializeNormalError(responseBodyString: String): String? {
        return try {
            GsonBuilder()
                    .create()
                    .fromJson<ApiResponse<ErrorDto>>(
                            responseBodyString,
                            object : TypeToken<ApiResponse<ErrorDto>>() {}.type
                    )
                    .data.message
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Parses the body as SsoErrorDto and returns null if Gson throws, so callers can fall back to
     * another format.
     */
    fun deserializesSsoError(responseBodyString: String): SsoErrorDto? =
            try {
                GsonBuilder()
                        .create()
                        .fromJson<SsoErrorDto>(
                                responseBodyString,
                                object : TypeToken<SsoErrorDto>() {}.type
                        )
            } catch (e: Throwable) {
                null
            }

    override fun parse(throwable: Throwable): String {
        try {
            when (throwable) {
                is HttpException -> {
                    // The error body is read into a string once and reused for both formats, since
                    // an OkHttp response body can be consumed only once.
                    val responseBodyString = throwable.response()?.errorBody()?.string()

                    // SSO error messages first, then the regular API error format
                    val errorMessage = when (responseBodyString) {
                        null -> null
                        else -> {
                            // If the body parses as SSO but errorMessages is null, the elvis falls
                            // back to the regular format; an empty map makes first() throw, which
                            // the outer catch turns into error_unknown.
                            deserializesSsoError(responseBodyString)
                                    ?.run { this.errorMessages?.values?.first() }
                                    ?: deserializeNormalError(responseBodyString)
                        }
                    }

                    // A missing or blank message does not return here; it falls through to the
                    // connection-error text below.
                    if (!errorMessage.isNullOrBlank()) {
                        return errorMessage
                    }
                }
                is UnknownHostException -> {
                    return context.getString(R.string.internet_connection_error)
                }
                is TimeoutException, is SocketTimeoutException -> {
                    return context.resources.getString(R.string.errorparser_internetconnectionerror)
                }
                else -> {
                    // A non-null result with an empty message gives the generic server-unknown
                    // text; a null result falls through to the connection-error text.
                    val serverError = throwable.error { formatServerError(throwable, this, it) }
                    if (serverError != null) {
                        if (!serverError.message.isNullOrEmpty()) {
                            return serverError.message!!
                        }
                        return context.resources.getString(R.string.error_parser_server_unknown_error)
                    }
                }
            }

            return context.resources.getString(R.string.errorparser_internetconnectionerror)
        } catch (throwable: Throwable) {
            return context.getString(R.string.error_unknown)
        }
    }

    /**
     * Like parse, but pairs the message with a captcha URL; for HTTP errors both may be null with
     * no fallback text, and every non-HTTP case has a null URL.
     */
    fun parseSsoError(throwable: Throwable, vararg nextStepKeyDto: AuthenticationStepKeyDto): Pair<String?, String?> {
        try {
            when (throwable) {
                is HttpException -> {
                    val responseBodyString = throwable.response()?.errorBody()?.string()

                    val deserializedError = responseBodyString?.run(this::deserializesSsoError)
                    val errorMessage = deserializedError?.errorMessages?.values?.first()
                    // The captcha URL is looked up on the parsed SSO error for the given step keys
                    // and is null when the body was absent or unparseable.
                    val captchaUrl = deserializedError?.run { getCaptchaUrlForThisStep(*nextStepKeyDto) }

                    return Pair(errorMessage, captchaUrl)
                }
                is UnknownHostException -> {
                    return Pair(context.getString(R.string.internet_connection_error), null)
                }
                is TimeoutException, is SocketTimeoutException -> {
                    return Pair(context.resources.getString(R.string.errorparser_internetconnectionerror), null)
                }
                else -> {
                    val serverError = throwable.error { formatSsoServerError(throwable, this, it) }
                    if (serverError != null) {
                        val message = if (!serverError.message.isNullOrEmpty()) {
                            serverError.message!!
                        } else {
                            context.resources.getString(R.string.error_parser_server_unknown_error)!!
                        }
                        return Pair(message, null)
                    }
                }
            }

            return Pair(context.resources.getString(R.string.errorparser_internetconnectionerror), null)
        } catch (throwable: Throwable) {
            return Pair(context.getString(R.string.error_unknown), null)
        }
    }

    companion object {
        /**
         * Both helpers keep an ApiException's text as it is and wrap any other error's text in the
         * server_error_formatted template.
         */
        private fun formatServerError(throwable: Throwable, authErrorParser: AuthErrorParser, it: String) =
                if (throwable is ApiException) {
                    it
                } else {
                    authErrorParser.context.resources.getString(R.string.server_error_formatted, it)
                }

        private fun formatSsoServerError(throwable: Throwable, authErrorParser: AuthErrorParser, it: String): String {
            return if (throwable is ApiException) {
                it
            } else {
                authErrorParser.context.resources.getString(R.string.server_error_formatted, it)
            }
        }
    }
}
