/*
 * Collects apiFailure from the charge state; unlike the charge toast observer, it shows the error
 * without closing the charge-methods sheet.
 */
package ride.payment.graph

import android.content.Context
import app.wallet.increasebalance.RalvaLorViewModel
import toast.RegisterBottomSheet

internal suspend fun observeApiFailure(
    state: RalvaLorViewModel.State2,
    toastHost: Lazy<RegisterBottomSheet>,
    context: Context
) {
    state.apiFailure.collect(ApiFailureEmitter(toastHost, context))
}
