package app.talvatix

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import appeal.DalneDexAppealSuccessDialog
import appeal.DalneDexAppealViewModel
import compose.extension.fullWidthDialog
import compose.extension.state

fun NavGraphBuilder.dalneDexAppealSuccessRoute(
    getDalneDexAppealViewModel: @Composable () -> DalneDexAppealViewModel,
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(DalneDexRoute.DalneDexAppealSuccess.route) {
        val viewModel = getDalneDexAppealViewModel()
        // Back presses are swallowed while the success dialog is shown
        BackHandler(true) {}
        val state = viewModel.state().value
        with(state.buttonState.data) {
            if (this != null) {
                DalneDexAppealSuccessDialog(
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
