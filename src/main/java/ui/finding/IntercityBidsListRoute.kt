/*
 * Registers the intercity bids list destination on the navigation graph. Each time the destination
 * composes, it resolves IntercityBidsListViewModel through Koin against the current
 * ViewModelStoreOwner and collects its state. It then renders IntercityBidsListContent, sending
 * reject, accept and expiry events to the view model and back clicks to popBackStack. A failed
 * acceptBid is surfaced as an error toast.
 */
package ui.finding

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation14.Route2
import compose.extension.state
import intercitybids.IntercityBidsListContent
import intercitybids.IntercityBidsListViewModel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.intercityBidsListRoute(navController: NavHostController) {
    composable(
        route = Route2.IntercityBidsList.navigationName(),
    ) {
        // Inside a navigation composable, the current owner is the back stack entry, so the view
        // model lives as long as this destination stays on the back stack. A missing owner fails
        // immediately with the given message.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val koinScope = currentKoinScope()
        // Resolves the view model from the current Koin scope (no key, qualifier or parameters)
        val viewModel = resolveViewModel(
            IntercityBidsListViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null,
        )
        val uiState = viewModel.state()
        val toast by LocalToast.current

        // Keying the effect on acceptBid restarts it whenever that value changes, so the failure
        // check runs once per new accept result. A recomposition that leaves acceptBid equal does
        // not show the toast again.
        LaunchedEffect(uiState.value.acceptBid) {
            uiState.value.acceptBid.onFailed { _, _ ->
                toast.error("Failed to fulfill your ride, try later")
            }
        }
        // Bids, the accept button state and the icon URL all come from the same state snapshot.
        IntercityBidsListContent(
            bids = uiState.value.bids,
            acceptButtonState = uiState.value.acceptButtonState,
            serviceIconUrl = uiState.value.serviceIconUrl,
            onBackClick = { navController.popBackStack() },
            onRejectClick = viewModel::onRejectBid,
            onAcceptClick = viewModel::onAcceptBid,
            onBidExpired = viewModel::onBidExpired,
        )
    }
}
