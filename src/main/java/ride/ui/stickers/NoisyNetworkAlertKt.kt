/*
 * Shows an error snackbar under the status bar while the view model reports a noisy network,
 * fading it in and out. The user clears it by swiping it sideways in either direction or by
 * tapping it. Both paths call the same view-model method to mark the network status as consumed.
 * The alert hides only when the view model's state turns its visibility flag off.
 */
package ride.ui.stickers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.extension.state
import noisynetwork.NoisyNetworkViewModel
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.feature.ride.R
import ui.snackbar.GalrotixSnackBar
import ui.snackbar.ToastStyle

@Composable
fun NoisyNetworkAlert(modifier: Modifier = Modifier) {
    val viewModel: NoisyNetworkViewModel = koinViewModel()
    // Visibility is read from the view model's current state value each time this function
    // composes.
    val state = viewModel.state().value

    AnimatedVisibility(
        visible = state.isNoisyNetworkAlertVisible,
        modifier = modifier.statusBarsPadding(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Swiping the alert away in either direction consumes the network status
        val onDismiss = remember(viewModel) {
            { it: DismissValue ->
                if (it != DismissValue.Default) viewModel.onNetworkStatusConsumed()
                // Returning true accepts every swipe, including a settle back to Default, so the
                // dismiss state never rejects a change; only a non-Default value reports
                // consumption.
                true
            }
        }

        // Keying the remembered callbacks on the view model keeps the same lambdas across
        // recompositions while the same instance is used.
        SwipeToDismiss(
            state = rememberDismissState(confirmStateChange = onDismiss),
            directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
            background = {}
        ) {
            // Tapping the snackbar has the same effect as swiping it away.
            GalrotixSnackBar(
                state = ToastStyle.Error,
                title = stringResource(R.string.noisy_network_alert_message),
                modifier = Modifier.statusBarsPadding(),
                onClick = remember(viewModel) {
                    { viewModel.onNetworkStatusConsumed() }
                }
            )
        }
    }
}
