/*
 * Registers a full-width dialog route that shows a proposed ride-parameter change with accept and
 * reject buttons, all driven by ChangeRideParametersViewModel2's state. The view model comes from
 * Koin, and the dialog draws nothing until its uiState carries data. Two effects close the dialog:
 * one listens to shouldDismissDialogFlow for the dialog's whole life, and the other hands each new
 * submissionResponse to submissionResultCoroutine. The back press is swallowed, so the dialog
 * closes only through popBackStack.
 */
package app.editridereview.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import app.consent.ConsentResponse
import app.designsystem.extension.touchable
import app.ride.navigation.RideNavigation
import app.resource.Loading
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import compose.extension.BackHandlerOnResumed
import compose.extension.fullWidthDialog
import compose.extension.state
import designsystem.button.ButtonState
import org.koin.androidx.compose.koinViewModel
import ui.snackbar.localToast

class ChangeRideParameterGraphImp : RideNavigation {

    @Composable
    fun blockBackPress() {
        // empty handler, only to block the back press
        BackHandlerOnResumed { }
    }

    /**
     * Only the button the user clicked shows a spinner while the submission loads, and the other
     * stays enabled. For example, with clickedButton Accept and a Loading response, Accept gives
     * Loading and Reject gives Enabled. Any response that is not Loading leaves both enabled.
     */
    @Composable
    fun buttonStateFor(
        viewState: ChangeRideParametersViewModel2.State, response: ConsentResponse,
    ): ButtonState {
        val buttonState =
            if (viewState.submissionResponse is Loading && viewState.clickedButton == response) ButtonState.Loading
            else ButtonState.Enabled

        return buttonState
    }

    override fun NavGraphBuilder.navGraph() {
        fullWidthDialog(route = "ride/change-parameter") { _ ->
            val viewModel = koinViewModel<ChangeRideParametersViewModel2>()
            val viewState = viewModel.state().value
            // The early return leaves the dialog empty until the view model has loaded data. It
            // also makes data non-null for everything below.
            val data = viewState.uiState.data ?: return@fullWidthDialog
            val navigation = LocalNavigation.current
            val toast by localToast.current
            // popBackStack returns whether a destination was popped, which is why this lambda is
            // typed to return Boolean.
            val dismissDialog: () -> Boolean = { navigation.popBackStack() }

            // Keying on Unit starts the collector once per dialog entry instead of restarting it
            // on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.shouldDismissDialogFlow.collect {
                    dismissDialog()
                }
            }

            // Each new submissionResponse cancels the previous coroutine and starts a fresh one
            // with the latest value.
            LaunchedEffect(viewState.submissionResponse) {
                submissionResultCoroutine(
                    viewState.submissionResponse,
                    onDismiss = dismissDialog,
                    viewModel = viewModel,
                    toast = toast
                )
            }

            blockBackPress()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = GalrotixTheme.paddings.padding24)
                    .background(Color.Transparent)
                    .touchable(onClick = {}),
                contentAlignment = Alignment.TopStart
            ) {
                val shape = GalrotixTheme.shapes.topRound20
                // The card is aligned to the bottom of the padded box, overriding the box's
                // TopStart content alignment.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .touchable(onClick = {}),
                    shape = shape
                ) {

                    val acceptState = buttonStateFor(viewState, ConsentResponse.Accept)

                    val rejectState = buttonStateFor(viewState, ConsentResponse.Reject)

                    // The click callbacks only call the view model. Their results come back
                    // through submissionResponse, which updates the button states and triggers the
                    // effect above.
                    ChangeRideParameter(
                        modifier = Modifier.background(GalrotixTheme.colors.surface.primary),
                        title = data.change.title(),
                        mapImage = data.mapImage,
                        mapPinText = data.change.mapPinText(),
                        changeLabel = data.change.changeLabel(),
                        address = data.change.location.shortAddress,
                        oldPrice = data.currentPrice,
                        newPrice = data.newPrice,
                        acceptButtonState = acceptState,
                        acceptLabel = data.acceptButtonLabel,
                        rejectButtonState = rejectState,
                        rejectLabel = data.rejectButtonLabel,
                        discountLossWarning = data.discountLossWarning,
                        onAcceptClick = { viewModel.acceptEditRequest() },
                        onRejectClick = { viewModel.rejectEditRequest() },
                    )
                }
            }
        }
    }

}
