/*
 * Maps a failure to a user-facing string. Network lookup failures and timeouts get fixed resource
 * texts, and any other throwable goes through the error extension with a localizing lambda.
 */
package error.message

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import calendar.DisplayableMessageException
import app.error.ErrorParser
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.domain.entity.ServerError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

@StabilityInferred(parameters = 0)
class ErrorMessageParser(
    private val context: Context,
) : ErrorParser {
    /**
     * If the error extension yields null, the result falls back to the no-response text, the same
     * as a timeout. A null or empty message gives the generic server error text instead.
     */
    override fun parse(throwable: Throwable): String {
        return when (throwable) {
            is UnknownHostException -> {

                context.getString(R.string.no_internet_connection_message)
            }

            is TimeoutException, is SocketTimeoutException -> {
                context.resources.getString(R.string.server_is_not_response)
            }

            else -> throwable.error {
                throwable.localizeMessage(it)
            }?.let {
                if (it.message.isNullOrEmpty()) {
                    context.resources.getString(R.string.server_error_message)
                } else {
                    it.message!!
                }
            } ?: context.resources.getString(R.string.server_is_not_response)
        }
    }

    /**
     * A DisplayableMessageException's message passes through unchanged; any other throwable's
     * message becomes the argument of the code error format string.
     */
    private fun Throwable.localizeMessage(
        errorMessage: String
    ): String =
        if (this is DisplayableMessageException) {
            errorMessage
        } else {
            context.resources.getString(R.string.code_error_message, errorMessage)
        }
}
