package safety.confirmation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.android.ext.callSupport
import app.navigation.routes3.RideGartaTecScreenRoute
import app.resource.Failure
import app.resource.Success
import app.theme2.LocalNavigation
import compose.extension.state
import org.koin.compose.viewmodel.koinViewModel
import ride.routes2.navigator

/**
 * The safety check-in page: asks which kind of danger the rider is in and sends the chosen mode.
 * A request that opened a safety chat continues there when the chat is enabled; otherwise, and
 * after a failure, the page stays so the rider can try again or call support.
 */
@Composable
fun SafetyConfirmationScreen() {
    val viewModel: SafetyConfirmationViewModel = koinViewModel()
    val state by viewModel.state()
    val navController = LocalNavigation.current
    val context = LocalContext.current

    LaunchedEffect(state.safetyRequest) {
        when (val request = state.safetyRequest) {
            is Success -> {
                viewModel.onSafetyRequestConsumed()
                navController.popBackStack()
                if (request.data != null && state.isGartaTecEnabled) {
                    navController.navigate(RideGartaTecScreenRoute.INSTANCE.navigator())
                }
            }
            is Failure -> viewModel.onSafetyRequestConsumed()
            else -> Unit
        }
    }

    GallaRoSafetyConfirmationScreen(
        safetyModes = state.safetyModes,
        selectedKey = state.loadingSafetyModeKey,
        onSafetyModeClick = viewModel::onRequestSafetyClick,
        onCallSupportClick = { context.callSupport(viewModel.supportNumber) },
        onBackPressed = { navController.popBackStack() },
    )
}
