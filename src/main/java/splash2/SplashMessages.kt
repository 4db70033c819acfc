/*
 * Turns the splash screen's destination and loading state into text for the UI: a block-user
 * message string, or a title and message pair for an error view. Both functions check the Google
 * Play Services update destination first, so that case wins over whatever the state holds. A null
 * result means there is nothing to show.
 */
package splash2

import android.content.Context
import app.splash.Destination
import app.splash.SplashViewModel
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import splash.error.ui.SplashErrorUiModel
import taxi.tap30.passenger.feature.splash.R

fun getBlockUserMessage(
    destination: Destination?,
    splashState: Resource<SplashViewModel.SplashState>
): String? {
    // The Play Services update takes precedence, so no block message is returned even when the
    // state is UserBlocked.
    if (destination is Destination.UpdateGooglePlayService) return null
    val data = (splashState as? Success)?.data
    return if (data is SplashViewModel.SplashState.UserBlocked) data.userBlockType.message else null
}

internal fun getSplashErrorMessage(
    context: Context,
    destination: Destination?,
    splashState: Resource<SplashViewModel.SplashState>
): SplashErrorUiModel? {
    if (destination is Destination.UpdateGooglePlayService) {
        return SplashErrorUiModel(
            context.getString(R.string.google_play_update_title),
            context.getString(R.string.google_play_update_message)
        )
    }
    if (splashState is Failure) {
        // The failure's own title becomes the body and falls back to the generic connection text
        // when null. The heading is always the internet-connection string.
        val message = splashState.title ?: context.getString(R.string.splash_connection_error)
        return SplashErrorUiModel(
            context.getString(R.string.errorparser_internetconnectionerror),
            message
        )
    }
    val data = (splashState as? Success)?.data
    if (data is SplashViewModel.SplashState.Error) {
        val message = data.message ?: context.getString(R.string.splash_connection_error)
        return SplashErrorUiModel(
            context.getString(R.string.errorparser_internetconnectionerror),
            message
        )
    }
    return null
}
