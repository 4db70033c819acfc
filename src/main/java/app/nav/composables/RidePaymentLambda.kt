package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.RidePaymentDestination
import payment.main.RidePaymentScreen

object RidePaymentLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<RidePaymentDestination>,
    ) {
        // The route argument is not read; the payment screen is called with no parameters.
        RidePaymentScreen()
    }
}
