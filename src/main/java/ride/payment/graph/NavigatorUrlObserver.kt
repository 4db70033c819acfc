/*
 * Collects the ride payment view model's navigateToUrl flow, opening each URL through a
 * NavigatorUrlEmitter.
 */
package ride.payment.graph

import android.content.Context
import app.payment4.TorvoVelViewModel

internal suspend fun observeNavigatorUrl(
    viewModel: TorvoVelViewModel,
    context: Context
) {
    viewModel.navigateToUrl.collect(NavigatorUrlEmitter(context))
}
