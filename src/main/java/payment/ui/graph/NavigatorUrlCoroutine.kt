/*
 * Opens every URL the ride payment view model emits, without changing navigation.
 */
package payment.ui.graph

import android.content.Context
import app.payment4.RidePaymentViewModel

suspend fun navigatorUrlCoroutine(viewModel: RidePaymentViewModel, context: Context) { viewModel.navigateToUrl.collect(OpenUrlCollector(context)) }
