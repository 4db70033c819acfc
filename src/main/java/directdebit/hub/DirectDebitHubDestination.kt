/*
 * Registers the hub screen as a route in a navigation graph. The caller supplies the filter mode
 * and both callbacks. The auto-charge minimum threshold comes from the view model's state.
 */
package directdebit.hub

import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import compose.extension.state
import directdebit.hub.viewmodel.DirectDebitHubViewModel
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

const val DIRECT_DEBIT_HUB_ROUTE = "direct_debit_hub_route"

fun NavGraphBuilder.directDebitHubDestination(
    directDebitFilterMode: DirectDebitFilterMode,
    onBackPressed: () -> Unit,
    onSollafenDirectDebitClicked: () -> Unit
) {
    composable(route = DIRECT_DEBIT_HUB_ROUTE) {
        // The view model is resolved through Koin inside the destination's composable, so it is
        // obtained when this route is shown.
        val viewModel = koinViewModel<DirectDebitHubViewModel>()
        // Reading the delegated state inside the composable subscribes to it, so a new threshold
        // value recomposes the screen.
        val state by viewModel.state()
        DirectDebitHubScreen(
            directDebitFilterMode = directDebitFilterMode,
            autoChargeMinThreshold = state.autoChargeMinThreshold,
            onBackPressed = onBackPressed,
            onSollafenDirectDebitClicked = onSollafenDirectDebitClicked
        )
    }
}
