/*
 * Renders the charge-methods bottom sheet in a column. Its view model comes from the ride payment
 * graph's back stack entry, so it shares that entry's store. The sheet shows the observed state
 * and sends its clicks back to the view model.
 */
package payment.ui.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.bnplsettings.ChargeMethodsViewModel
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import org.koin.compose.currentKoinScope
import wallet.ui.components.ChargeMethodsBottomSheetContent

internal class ChargeMethodsSheet(private val controller: NavController) {
    @Composable
    operator fun ColumnScope.invoke(stack: NavBackStackEntry) {
        // The entry is looked up again only when the stack entry changes. getBackStackEntry throws
        // if that route is not on the back stack.
        val owner = remember(stack) {
            controller.getBackStackEntry("ride/payment/")
        }
        // View model is scoped to the ride payment graph's back stack entry
        val viewModel = resolveViewModel(
            ChargeMethodsViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            currentKoinScope(),
            null,
        )

        val state by viewModel.state()

        ChargeMethodsBottomSheetContent(
            methods = state.ralvaLor.data ?: listOf(),
            selectedMethod = state.selectedMethod,
            title = state.selectionSheet?.title,
            walletTypes = state.selectionSheet?.items,
            selectedWalletType = state.selectionSheet?.selectedItem,
            onMethodClick = viewModel::methodSelected,
            onWalletTypeClick = viewModel::selectionSelected,
            onChargeClick = viewModel::chargeSelectedMethod,
            isLoading = state.ctaLoading,
        )
    }
}
