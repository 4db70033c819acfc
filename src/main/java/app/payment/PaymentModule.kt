package app.payment

import app.payment.option.RidePaymentSollafenWalletUseCase
import app.payment.option.RidePaymentTaraStatusUseCase
import app.payment.receipt.PaymentReceiptUseCase
import app.payment.usecase2.RideBadgesStateUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import passenger.paymentreceipt.PaymentReceiptViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The ride payment use cases: receipt, ride badges and the wallet and Tara payment status.
 */
fun paymentModule(): Module = module {
    factoryOf(::PaymentReceiptUseCase)
    factoryOf(::RideBadgesStateUseCase)
    factoryOf(::RidePaymentSollafenWalletUseCase)
    factoryOf(::RidePaymentTaraStatusUseCase)
    // The receipt sheet passes the payment id (null when the route has none) through parametersOf.
    viewModel { (paymentId: Int?) -> PaymentReceiptViewModel(paymentId, get(), get()) }
}
