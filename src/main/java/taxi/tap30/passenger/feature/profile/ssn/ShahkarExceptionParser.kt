/*
 * Maps a failure Throwable into a ShahkarExceptionType that carries a user-facing message from the
 * injected Context's string resources. execute checks the throwable's type in order. An HTTP error
 * has its JSON body parsed and its error code mapped to an error type. Host-lookup and timeout
 * failures become network exceptions, and anything else goes through the error extension.
 */
package taxi.tap30.passenger.feature.profile.ssn

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.domain.entity.ShahkarError
import taxi.tap30.passenger.domain.entity.ShahkarErrorType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType
import taxi.tap30.passenger.feature.profile.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ShahkarExceptionParser(
    private val gson: Gson,
    private val context: Context
) {
    fun execute(throwable: Throwable): ShahkarExceptionType {
        // Any exception thrown while reading the body, parsing or loading a string is caught below
        // and becomes Unknown, so execute itself never throws.
        return try {
            when {
                throwable is HttpException -> {
                    // A missing response, a missing error body, unparsable JSON or null data all
                    // reach the elvis below and return Unknown instead of a ShahkarHttpException.
                    throwable.response()?.errorBody()?.string()?.let { string ->
                        val errorResponse = runCatching {
                            // The anonymous TypeToken keeps the full generic type so Gson can
                            // build the nested data field; runCatching turns malformed JSON into
                            // null.
                            gson.fromJson<ApiResponse<ErrorDto?>>(
                                string,
                                object : TypeToken<ApiResponse<ErrorDto?>>() {}.type
                            )
                        }.getOrNull()

                        errorResponse?.data?.let {
                            when {
                                // Only this code also puts the server message inside ShahkarError;
                                // a null message still becomes an empty string for the outer text.
                                it.code == "PHONE_NUMBER_SSN_NOT_MATCHED" -> {
                                    ShahkarExceptionType.ShahkarHttpException(
                                        ShahkarError(ShahkarErrorType.SsnNotMatched, it.message),
                                        it.message.orEmpty()
                                    )
                                }

                                it.code == "ERROR_IN_COMMUNICATE_WITH_SHAHKAR" -> {
                                    ShahkarExceptionType.ShahkarHttpException(
                                        ShahkarError(ShahkarErrorType.ShahkarCommunication),
                                        it.message.orEmpty()
                                    )
                                }

                                else -> {
                                    // Unrecognized codes, unlike the two known ones, fall back to
                                    // the generic unknown-error text when the server sends no
                                    // message.
                                    ShahkarExceptionType.ShahkarHttpException(
                                        ShahkarError(ShahkarErrorType.Other),
                                        it.message ?: context.getString(R.string.error_unknown)
                                    )
                                }
                            }
                        }
                    }
                        ?: return ShahkarExceptionType.Unknown(context.getString(R.string.error_unknown))
                }

                throwable is UnknownHostException -> ShahkarExceptionType.ShahkarNetworkException(
                    context.getString(R.string.internet_connection_error)
                )

                throwable is TimeoutException || throwable is SocketTimeoutException -> ShahkarExceptionType.ShahkarNetworkException(
                    context.resources.getString(R.string.errorparser_internetconnectionerror)
                )

                else -> {
                    // A null result means the throwable carried no recognizable error, and the
                    // generic connection message is used instead.
                    val standardError = throwable.error {
                        context.resources.getString(R.string.server_error_formatted, it)
                    }

                    if (standardError != null) {
                        ShahkarExceptionType.ShahkarNetworkException(
                            if (standardError.message.isNullOrEmpty()) {
                                context.resources.getString(R.string.error_parser_server_unknown_error)
                            } else {
                                standardError.message!!
                            }
                        )
                    } else {
                        ShahkarExceptionType.ShahkarNetworkException(
                            context.resources.getString(R.string.errorparser_internetconnectionerror)
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            ShahkarExceptionType.Unknown(context.getString(R.string.error_unknown))
        }
    }
    companion object
}
