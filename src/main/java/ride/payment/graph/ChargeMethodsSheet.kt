/*
 * Renders the charge-methods bottom sheet, using a view model that belongs to the ride payment
 * host screen instead of to the sheet. Screen state flows in from that view model, and user
 * choices flow back to it through method references.
 */
package ride.payment.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.wallet.increasebalance.ChargeMethodsViewModel
import chargemethods.ChargeMethodsBottomSheetContent
import compose.extension.state
import org.koin.androidx.compose.koinViewModel

class ChargeMethodsSheet(private val controller: NavController) {
    @Composable
    fun invoke(
        bottomSheet: ColumnScope,
        stack: NavBackStackEntry
    ) {
        /*back stack entry to connect vm with host screen*/
        val parentEntry = remember(stack) {
            // getBackStackEntry throws IllegalArgumentException if "ride/payment/" is not on the
            // back stack, so this sheet may open only on top of that screen.
            controller.getBackStackEntry("ride/payment/")
        }
        // Because the host entry owns the view model, the sheet and the payment screen share one
        // instance, and it outlives the sheet until the host entry is popped.
        val viewModel = koinViewModel<ChargeMethodsViewModel>(viewModelStoreOwner = parentEntry)
        val state by state(viewModel)

        // A null charge-method list is shown as empty, and a null selectionSheet sends null title,
        // items and selected item.
        ChargeMethodsBottomSheetContent(
            ralvaLor = state.ralvaLor.data ?: emptyList(),
            selectedMethod = state.selectedMethod,
            selectionTitle = state.selectionSheet?.title,
            selectionItems = state.selectionSheet?.items,
            selectedItem = state.selectionSheet?.selectedItem,
            ctaLoading = state.ctaLoading,
            onMethodSelected = viewModel::methodSelected,
            onSelectionSelected = viewModel::selectionSelected,
            onChargeClick = viewModel::chargeSelectedMethod
        )
    }
}
