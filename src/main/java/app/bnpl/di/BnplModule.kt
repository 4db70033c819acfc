package app.bnpl.di

import app.bnpl.viewmodel.BNPLHomeViewModel
import app.ride.payment.BooleanAction
import app.bnpl.viewmodel.BNPLRegistrationViewModel
import app.bnpl.viewmodel.TransactionHistoryViewModel
import bnplviewmodel.PackageValue
import bnpl.usecase.ActivateBNPLUseCase
import bnpl.usecase.GeneralActivateBNPLUseCase
import bnpl.usecase.GetBNPLInfoUseCase
import bnpl.usecase.GetBelroRiaUseCase
import bnpl.usecase.GetBnplTransactionsUseCase
import bnpl.promotion3.BelroRiaViewModel
import bnpl.usecase.GetBNPLPenaltyNoticeUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The buy-now-pay-later feature: its use cases and the home and card-promotion view models.
 */
val BNPLModule: Module = module {
    factoryOf(::ActivateBNPLUseCase)
    factoryOf(::GeneralActivateBNPLUseCase)
    factoryOf(::GetBNPLInfoUseCase)
    factoryOf(::GetBNPLPenaltyNoticeUseCase) { bind<BooleanAction>() }
    factoryOf(::GetBelroRiaUseCase)
    factoryOf(::GetBnplTransactionsUseCase)
    viewModelOf(::BNPLHomeViewModel)
    viewModelOf(::BNPLRegistrationViewModel)
    viewModelOf(::BelroRiaViewModel)
    viewModelOf(::TransactionHistoryViewModel)
    viewModelOf(::PackageValue)
}
