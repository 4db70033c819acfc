/*
 * Collects the ride payment view model's navigateToUrl flow, opening each URL through a
 * NavigatorUrlEmitter.
 */
package ride.payment.graph

import android.content.Context
import app.payment4.RidePaymentViewModel

internal suspend fun observeNavigatorUrl(
    viewModel: RidePaymentViewModel,
    context: Context
) {
    viewModel.navigateToUrl.collect(NavigatorUrlEmitter(context))
}
