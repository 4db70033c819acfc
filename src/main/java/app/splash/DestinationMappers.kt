/*
 * Converts startup failures into RequestOutcome values, and converts each Destination into the
 * StartupStage used for tracing.
 */
package app.splash

import app.network.error.TimeoutFailure as RequestTimeoutException
import app.startup.RequestOutcome
import app.startup.StartupStage
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

private val serverErrorRange = 500..599

/**
 * Branches are tried top to bottom, so an HttpException with code 503 gives ServerError and one
 * with 404 gives ClientError; a CancellationException returns null instead of an outcome.
 */
fun Throwable.toInitResult(): RequestOutcome? {
    return when (this) {
        is RequestTimeoutException -> RequestOutcome.Timeout
        is CancellationException -> null
        is HttpException ->
            if (code() in serverErrorRange) RequestOutcome.ServerError
            else RequestOutcome.ClientError
        is IOException -> RequestOutcome.NoInternet
        is SecurityException -> RequestOutcome.LoggedOut
        else -> RequestOutcome.Unknown
    }
}

/**
 * Because this when is an expression over a sealed class, it must be exhaustive, so adding a
 * Destination won't compile until it is mapped here; Login and Welcome share one stage.
 */
fun Destination.toRouteDestination(): StartupStage = when (this) {
    Destination.Login, Destination.Welcome -> StartupStage.Login
    is Destination.FindingDriver -> StartupStage.Finding
    Destination.InRide -> StartupStage.GallaRo
    is Destination.UpdateGooglePlayService -> StartupStage.UpdateGms
    is Destination.PrebookedRide -> StartupStage.Prebook
    Destination.Home -> StartupStage.Home
    Destination.SuperApp -> StartupStage.SuperApp
    is Destination.ForceUpdate -> StartupStage.ForceUpdate
    is Destination.SeniorWebView -> StartupStage.SeniorWebView
}
