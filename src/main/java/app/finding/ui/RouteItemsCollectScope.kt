/*
 * Collects address configs into the route list. On an upstream exception it prints the stack trace
 * and stops, without rethrowing.
 */
package app.finding.ui

import app.address2.AddressConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

suspend fun Flow<AddressConfig>.routeItemsCollectScope(
    viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    catch { RouteItemsErrorHandler(it) }.collect(RouteItemsCollector(viewModel))
}
