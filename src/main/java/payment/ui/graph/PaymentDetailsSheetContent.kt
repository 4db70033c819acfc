/*
 * Renders the ride payment details screen as bottom-sheet content. It resolves the fare view model
 * through Koin against the current ViewModelStoreOwner, observes that view model's state, and pops
 * the navigation back stack when the screen is dismissed.
 */
package payment.ui.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.payment.warning.RidePaymentDetailsScreen
import app.payment4.RideFareViewModel
import compose.extension.state
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

class PaymentDetailsSheetContent(private val controller: NavController) {

    @Composable
    operator fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        // Fails fast when no ViewModelStoreOwner is in scope, because the view model has nowhere
        // to be stored or resolved without one.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        // The view model is stored in the current owner's store, so the same RideFareViewModel
        // instance comes back on recomposition while that owner lives. The nulls leave the
        // optional key, qualifier and parameters unset.
        val fareViewModel: RideFareViewModel = resolveViewModel(
            RideFareViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        )

        val fareState by fareViewModel.state()

        RidePaymentDetailsScreen(
            state = fareState,
            onDismissClick = { controller.popBackStack() },
            modifier = Modifier,
        )
    }

}
