package payment.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import payment.ui.graph.getBnplScreen
import org.koin.compose.currentKoinScope
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnResume
import payment.viewmodel.PaymentSettingsRefresherViewModel
import ride.payment.nav.RidePaymentNavGraph
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun RidePaymentScreen() {
    val navigator = LocalSollafenNavigator.current
    // Fails fast without an owner, because the view model below is resolved against its store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val viewModel = resolveViewModel(
        PaymentSettingsRefresherViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    // remember keeps one lambda across recompositions, so all three BNPL callbacks share a stable
    // instance.
    val navigateToBnpl = remember { { navigateToBnplScreen(navigator) } }

    // Runs refresh again on each resume, not just on first composition.
    LaunchOnResume { viewModel.refresh() }
    // The BNPL open, pending and deep-link routes all lead to the same config-resolved screen.
    RidePaymentNavGraph(
        onFinishedRequired = { navigateBack(navigator) },
        onShowBnplReceiptClick = navigateToBnpl,
        onActivateBnplClick = navigateToBnpl,
        onSettleBnplClick = navigateToBnpl,
    )
}

private fun navigateToBnplScreen(
    navigator: SollafenNavigator,
) {
    val screen = resolveBnplScreen()
    navigator.navigateToScreen(screen)
}

private fun navigateBack(
    navigator: SollafenNavigator,
) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

/**
 * Config is read at navigation time; a null config value passes a null bnplConfig to
 * getBnplScreen.
 */
private fun resolveBnplScreen(): SollafenScreen {
    // The ride section's BNPL screen, resolved from the app config by the payment graph's helper.
    return getBnplScreen()
}
