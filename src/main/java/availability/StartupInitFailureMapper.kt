/*
 * Maps a startup failure to a RideState, splitting HTTP errors by 5xx status and adding a
 * terms-approval case.
 */
@file:Suppress("MagicNumber")

package availability

import app.android.ext.consumeAsError
import retrofit2.HttpException
import app.state3.RideState
import taxi.tap30.api.NetworkError

const val STARTUP_INIT_SERVER_ERROR_RETRY_DELAY_MS = 10_000L
private val serverErrorStatusRange = 500..599

/**
 * HTTP and security errors are checked before hasInternet, so an HttpException maps by status even
 * when offline, and any other error gives NoConnection or Failed(false).
 */
fun Throwable.toStartupInitFailure(hasInternet: Boolean = true): RideState =
    when {
        this is HttpException -> mapHttpException(this)
        this is SecurityException -> RideState.SecurityError
        !hasInternet -> RideState.NoConnection
        else -> RideState.Failed(false)
    }

// A TacApprove error body replaces the generic failure with a terms-approval one.
private fun mapHttpException(throwable: HttpException): RideState {
    val statusCode = throwable.code()
    // For example, 503 gives Failed(true) and 404 gives Failed(false).
    val isServerError = statusCode in serverErrorStatusRange
    var result: RideState = RideState.Failed(isServerError)
    throwable.consumeAsError { _, networkError ->
        if (networkError is NetworkError.TacApprove) {
            result = RideState.TermsRequired(
                networkError.payload.text,
                networkError.payload.url,
                networkError.payload.version,
            )
        }
    }
    return result
}
