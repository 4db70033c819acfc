/*
 * Adds the appeal success dialog to the nav graph. It reads the appeal view model's button state
 * and shows the dialog only once that state holds data.
 */
package app.latecancellation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import appeal.LateCancellationAppealSuccessDialog
import appeal.LateCancellationAppealViewModel
import compose.extension.fullWidthDialog
import compose.extension.state

fun NavGraphBuilder.lateCancellationAppealSuccessRoute(
    getLateCancellationAppealViewModel: @Composable () -> LateCancellationAppealViewModel,
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(LateCancellationRoute.DalneDexAppealSuccess.route) {
        val viewModel = getLateCancellationAppealViewModel()
        // Back presses are swallowed while the success dialog is shown
        BackHandler(true) {}
        // Reading value here subscribes this composable, so it recomposes whenever the state
        // changes.
        val state = viewModel.state().value
        with(state.buttonState.data) {
            // Without success data nothing is drawn, but back presses are still blocked.
            if (this != null) {
                LateCancellationAppealSuccessDialog(
                    title,
                    description,
                    buttonLabel,
                    onDismissClick,
                    {},
                    Modifier,
                )
            }
        }
    }
}
