package safety.confirmation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.android.ext.callSupport
import app.resource.Failure
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.state
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The safety check-in page: asks which kind of danger the rider is in and sends the chosen mode.
 * A request that opened a safety chat continues there when the chat is enabled; otherwise, and
 * after a failure, the page stays so the rider can try again or call support.
 */
@Composable
fun SafetyConfirmationScreen() {
    val viewModel: SafetyConfirmationViewModel = koinViewModel()
    val state by viewModel.state()
    // The page stands on the main graph (its own host holds only this page): leaving it and the safety chat go through the main navigator.
    val navigator = LocalSollafenNavigator.current
    val context = LocalContext.current

    LaunchedEffect(state.safetyRequest) {
        when (val request = state.safetyRequest) {
            is Success -> {
                viewModel.onSafetyRequestConsumed()
                navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
                if (request.data != null && state.isSafetyChatEnabled) {
                    navigator.navigateToScreen(SollafenScreen.Ride.SafetyChat.ChatScreen)
                }
            }
            is Failure -> viewModel.onSafetyRequestConsumed()
            else -> Unit
        }
    }

    InRideSafetyConfirmationScreen(
        safetyModes = state.safetyModes,
        selectedKey = state.loadingSafetyModeKey,
        onSafetyModeClick = viewModel::onRequestSafetyClick,
        onCallSupportClick = { context.callSupport(viewModel.supportNumber) },
        onBackPressed = { navigator.navigateToScreen(SollafenScreen.General.PopBackStack) },
    )
}
