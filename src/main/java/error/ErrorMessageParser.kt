/*
 * Turns a throwable into user-facing text. A missing host maps to the no-internet string and
 * timeouts map to the unknown-error string. Everything else is passed to the error extension, and
 * the unknown-error string is the fallback.
 */
package error

import android.content.Context
import app.datetime.format.ApiException
import taxi.tap30.passenger.data.extensions.error
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ErrorMessageParser(private val context: Context) : app.error.ErrorMessageParser {
    override fun parse(throwable: Throwable): String {
        return when (throwable) {
            is UnknownHostException -> context.getString(R.string.error_no_internet)
            is TimeoutException, is SocketTimeoutException -> context.resources.getString(R.string.error_unknown)
            else -> {
                // For an ApiException the lambda returns its argument unchanged; for any other
                // throwable it formats that argument into the not-supported string resource.
                val errorDetail = throwable.error {
                    if (throwable is ApiException) it
                    else context.resources.getString(taxi.tap30.driver.core.common.R.string.error_not_supported, it)
                }

                // A null detail, or a detail whose message is null or empty, both end in the
                // unknown-error text.
                if (errorDetail != null) {
                    errorDetail.message?.takeIf { it.isNotEmpty() } ?: context.resources.getString(taxi.tap30.driver.core.common.R.string.error_unknown)
                } else {
                    context.resources.getString(R.string.error_unknown)
                }
            }
        }
    }
}
