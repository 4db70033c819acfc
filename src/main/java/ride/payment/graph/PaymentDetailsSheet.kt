/*
 * Renders the ride payment details sheet from its view model's state and closes it through the
 * navigation controller.
 */
package ride.payment.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import paymentdetails.RidePaymentDetailsScreen
import ride.payment.switchtocash.PaymentDetailsViewModel

class PaymentDetailsSheet(private val controller: NavController) {
    @Composable
    fun invoke(
        bottomSheet: ColumnScope,
        it: NavBackStackEntry
    ) {
        // With no owner passed, the view model comes from the current composition owner, which is
        // normally this destination's back stack entry.
        val viewModel =
            koinViewModel<PaymentDetailsViewModel>()
        // The delegated state is re-read on every recomposition, so the screen follows each state
        // change.
        val state by state(viewModel)
        // onPop pops the top back stack entry, which closes this sheet.
        RidePaymentDetailsScreen(
            state = state,
            onPop = controller::popBackStack,
            modifier = Modifier
        )
    }
}
