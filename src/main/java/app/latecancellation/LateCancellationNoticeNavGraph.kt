/*
 * Registers the late-cancellation notice destination on a navigation graph. When the notice route
 * is shown, it renders LateCancellationNoticeScreen with the four texts from the given args and
 * passes the three callbacks on unchanged.
 */
package app.latecancellation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import notice.LateCancellationNoticeScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs

fun NavGraphBuilder.lateCancellationNoticeRoute(
    cancellationNoticeArgs: CancellationNoticeArgs,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    composable(route = LateCancellationRoute.DalneDexNotice.route) {
        // The texts come from the args captured when the graph is built, not from the back stack
        // entry's arguments.
        val title = cancellationNoticeArgs.title
        val description = cancellationNoticeArgs.description
        val primaryButtonTitle = cancellationNoticeArgs.primaryButtonTitle
        val secondaryButtonTitle = cancellationNoticeArgs.secondaryButtonTitle
        // Arguments are positional, so their order must match the screen's parameters: title,
        // description, the two button titles, then the primary, secondary and back callbacks.
        LateCancellationNoticeScreen(title,
            description,
            primaryButtonTitle,
            secondaryButtonTitle,
            onPrimaryButtonClick,
            onSecondaryButtonClick,
            onBackPressed)
    }
}
