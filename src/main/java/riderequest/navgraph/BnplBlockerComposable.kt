/*
 * Connects the BNPL blocker screen to its view model. invoke starts two once-only effects: one
 * opens each emitted URL externally, and one shows each emitted message as a success toast. It
 * then renders BNPLBlocker with the current reminder. Remind-later calls the view model directly,
 * while view-bill goes through handleBnplAction.
 */
package riderequest.navgraph

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.navigator.SollafenNavigator
import app.view.util.openUrl
import ridepreview.compose.BNPLBlocker
import riderequest.viewmodel.BnplBlockerViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import ui.snackbar.localToast

class BnplBlockerComposable(
    private val state: State<BnplBlockerViewModel.State>,
    private val context: Context,
    private val viewModel: BnplBlockerViewModel,
    private val navigator: SollafenNavigator
) {

    @Composable
    operator fun invoke() {
        val toastController = localToast.current.value
        // Keyed on Unit, so collection starts once when this enters composition and stops when it
        // leaves.
        LaunchedEffect(Unit) {
            state.value.navigateToUrl.collect { url ->
                openUrl(context, url, isExternal = true)
            }
        }
        LaunchedEffect(Unit) {
            // If no toast controller is provided, messages are still collected but not shown.
            state.value.toast.collect { successToastMessage ->
                toastController?.success(successToastMessage)
            }
        }
        val bnplReminder = state.value.bnplReminder
        BNPLBlocker(
            reminder = bnplReminder,
            onRemindLaterClicked = viewModel::remindBNPLSeen,
            onViewBillClicked = { handleBnplAction(state, viewModel, navigator) }
        )
    }
}

/**
 * Runs the reminder's action if it has one, otherwise opens the BNPL home screen.
 */
private fun handleBnplAction(
    state: State<BnplBlockerViewModel.State>,
    viewModel: BnplBlockerViewModel,
    navigator: SollafenNavigator
) {
    // State is read at click time, so the latest reminder decides the action.
    val bnplReminder = state.value.bnplReminder
    val action = bnplReminder?.action
    // A missing reminder and a reminder without an action both fall back to the BNPL home screen.
    if (bnplReminder == null || action == null)
        return navigator.navigateToScreen(SollafenScreen.Menu.BNPLHome(false))
    viewModel.actionClicked(action)
}
