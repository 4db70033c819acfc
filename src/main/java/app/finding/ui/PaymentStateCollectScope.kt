/*
 * Collects payment states into the view model. On an upstream exception it prints the stack trace
 * and stops, without rethrowing.
 */
package app.finding.ui

import app.address2.PaymentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

suspend fun Flow<PaymentState?>.paymentStateCollectScope(
    viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    catch { PaymentErrorHandler(it) }.collect(PaymentStateCollector(viewModel))
}
