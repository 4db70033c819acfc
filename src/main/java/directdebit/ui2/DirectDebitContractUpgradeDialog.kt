/*
 * Shows a bottom-aligned dialog that upgrades a direct debit contract, driven by
 * MigrateToInRideContractViewModel. The view model's state feeds the caller's content, and four of
 * its flows go to collectors that close the screen, open a URL or show an error toast. Back
 * presses, external cancellation and those flows all use one dismiss lambda, which pops the back
 * stack only while no migration is running.
 */
package directdebit.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import compose.extension.LaunchOnce
import compose.extension.state
import directdebit.viewmodel.MigrateToInRideContractViewModel
import org.koin.compose.viewmodel.koinViewModel
import ui.snackbar.localToast as LocalToast

@Composable
fun DirectDebitContractUpgradeDialog(
    navHostController: NavHostController,
    content: @Composable (migrating: Boolean, externalChangesCancelled: () -> Unit, onMigrateClicked: () -> Unit) -> Unit,
) {
    val vm = koinViewModel<MigrateToInRideContractViewModel>()
    val viewState by vm.state()
    val toast = LocalToast.current
    val context = LocalContext.current
    // Nothing is drawn until the contract data is present.
    val state = viewState.contract.data ?: return

    // Updated state lets the dismiss lambda, captured by the long-lived collectors, read the
    // current migrating flag rather than the first one.
    val migrating by rememberUpdatedState(state.migrating)
    val onDismiss = {
        if (!migrating) navHostController.popBackStack()
    }
    LaunchOnce {
        vm.popScreenFlow.collect(PopScreenCollector(onDismiss))
    }
    LaunchOnce {
        vm.redirectUrlFlow.collect(RedirectUrlCollector(onDismiss, context))
    }
    LaunchOnce {
        vm.navigateToContractFlow.collect(NavigateToContractCollector(onDismiss))
    }
    LaunchOnce {
        vm.errorMessageFlow.collect(ErrorMessageCollector(toast))
    }

    BackHandler(onBack = onDismiss)

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        content(
            state.migrating,
            onDismiss,
            vm::migrateClicked
        )
    }
}
