/*
 * Collects the view model's effect stream inside a one-time launch and maps each effect to either
 * a back-stack pop or an error toast.
 */
package editdestination

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editridereview.nav.EditDestinationScreenViewModel
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.LaunchOnce
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.riderequest.R
import ui.snackbar.localToast as LocalToast

@Composable
internal fun ObserveEditDestinationEffects(
    editDestinationScreenViewModel: EditDestinationScreenViewModel
){
    // CompositionLocal values can only be read during composition, so the navigator and toast are
    // captured here for use inside the collector.
    val navigator = LocalSollafenNavigator.current
    val toast = LocalToast.current
    // stringResource is composable and cannot run inside the collecting coroutine, so the message
    // is resolved up front.
    val failureMessage = stringResource(R.string.confirm_edit_destination_failure_message)
    LaunchOnce {
        editDestinationScreenViewModel.specificEffect.collect { effect ->
            when (effect) {
                EditDestinationScreenViewModel.Effect.PopScreen -> {
                    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
                }

                EditDestinationScreenViewModel.Effect.ShowFailureMessage -> {
                    toast.value.error(failureMessage)
                }
            }
        }
    }
}
