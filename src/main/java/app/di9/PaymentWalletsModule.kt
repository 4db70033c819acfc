@file:JvmName("PaymentWalletsModule")

package app.di9

import announcement.CreditWalletsRepositoryImp
import app.state4.PaymentWalletRepository
import app.wallet.usecase.FetchPaymentWalletsUseCase
import app.wallet.usecase.ObservePaymentWalletsUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

fun paymentWalletsModule(): Module = module {
    // One repository, so every observer sees the wallets that the last fetch merged in.
    single<PaymentWalletRepository> { CreditWalletsRepositoryImp(get()) }
    factoryOf(::FetchPaymentWalletsUseCase)
    factoryOf(::ObservePaymentWalletsUseCase)
}
