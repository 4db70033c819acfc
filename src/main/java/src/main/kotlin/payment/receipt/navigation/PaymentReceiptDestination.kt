/*
 * Registers a bottom-sheet destination that reads an optional top-up value from the route, passes
 * it to a receipt view model, and shows the receipt once it has loaded. Dismissing the sheet goes
 * to onDismissClick, and the destination's destroy event goes to onDestroyEvent.
 */
package payment.receipt.navigation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.payment.receipt.PaymentReceipt
import app.resource.Success
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.OnLifecycleEvent
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import passenger.paymentreceipt.PaymentReceiptViewModel
import passenger.paymentreceipt.PaymentReceiptBottomSheet

fun NavGraphBuilder.paymentReceiptDestinationBottomSheet(
    route: String,
    topUpArgName: String,
    onDismissClick:()->Unit,
    onDestroyEvent:()->Unit
){
    bottomSheet(
        route = route,
        arguments = listOf(
            navArgument(topUpArgName) { stringNavArgument() }
        )
    ) {
        // Only ON_DESTROY is forwarded, and every other lifecycle event is ignored.
        OnLifecycleEvent(onEvent = {_,event->
            if (event ==Lifecycle.Event.ON_DESTROY){
                onDestroyEvent()
            }
        })
        // The argument arrives as a string and is parsed here. "500" gives 500, while a missing
        // value or "12a" gives null.
        val  topUp = it.arguments?.getString(topUpArgName)?.toIntOrNull()
        // topUp is handed to the view model as a Koin parameter and may be null.
        val viewModel = koinViewModel<PaymentReceiptViewModel>(
            parameters = { parametersOf(topUp) }
        )
        val state by viewModel.state()
        // animateContentSize lets the sheet grow smoothly when the receipt appears in what was an
        // empty box.
        Box(modifier = Modifier.animateContentSize()) {
            (state.paymentReceipt as? Success<PaymentReceipt>)?.let {
                PaymentReceiptBottomSheet(
                    paymentReceipt = it.data,
                    onDismissClick = onDismissClick
                )
            }
        }
    }
}
/**
 * The argument is declared as a nullable string so the route can leave it out, and the parsing to
 * Int happens where the argument is read.
 */
private fun NavArgumentBuilder.stringNavArgument() {
    type = NavType.StringType
    nullable = true
}
