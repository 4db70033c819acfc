/*
 * Feeds the ride payment view model's charge-method requests into the ChargeMethodsViewModel's
 * charge flow, suspending while collecting.
 */
package payment.ui.graph

import app.bnplsettings.ChargeMethodsViewModel
import app.payment4.RidePaymentViewModel

suspend fun startChargeCoroutine(viewModel: RidePaymentViewModel, ralvaLor: ChargeMethodsViewModel) { viewModel.startChargeMethods.collect(StartChargeCollector(ralvaLor)) }
