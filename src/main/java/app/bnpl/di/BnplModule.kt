/*
 * Registers the buy-now-pay-later feature with Koin. Use cases are factories, so each injection
 * gets a new instance. Some are also bound to a shared interface, which lets other code resolve
 * them by that type. There is one repository singleton, built from the app's Retrofit, and several
 * view models.
 */
package app.bnpl.di

import app.bnpl.analytics.BnplAnalytics
import app.bnpl.viewmodel.BNPLHomeViewModel
import app.ride.payment.BooleanAction
import app.bnpl.viewmodel.BNPLRegistrationViewModel
import app.bnpl.viewmodel.TransactionHistoryViewModel
import bnplviewmodel.PackageValue
import bnpl.usecase.ActivateBNPLUseCase
import bnpl.usecase.GeneralActivateBNPLUseCase
import bnpl.usecase.GetBNPLInfoUseCase
import bnpl.usecase.GetBnplPromotionUseCase
import bnpl.usecase.GetBnplTransactionsUseCase
import bnpl.promotion3.BnplPromotionViewModel
import bnpl.usecase.GetBNPLPenaltyNoticeUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import app.activation.DebtPaymentUseCase
import app.activation.PromotionFetcher
import app.activation.BnplPromotionBanner
import app.activation.PromotionBanner
import app.activation.GetPaymentCardPromotionUseCase
import app.activation.PaymentCardPromotionStream
import app.service.RefreshBNPLReminderUseCase
import bnpl.usecase.CancelBNPLContract
import bnpl.usecase.GetBnplEducationHints
import bnpl.usecase.RegisterBnplUseCase
import feature.education.FeatureEducationHintFetcher
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.ObserveReminderInfoUseCase
import app.bnpl.repository.BnplApi
import app.bnpl.repository.BnplRepositoryImpl
import app.state4.DebtPaymentSource
import bnpl.BnplRepository
import org.koin.dsl.bind
import retrofit2.Retrofit

/**
 * The buy-now-pay-later feature: its use cases and the home and card-promotion view models.
 */
val BNPLModule: Module = module {
    // factoryOf builds the instance from its constructor and resolves every parameter from the
    // graph. A missing dependency fails when the object is first injected, not at startup.
    factoryOf(::ActivateBNPLUseCase)
    factoryOf(::BnplAnalytics)
    factoryOf(::RegisterBnplUseCase)
    // bind adds FeatureEducationHintFetcher as a second type for this definition. The class can
    // still be resolved by its own type.
    factoryOf(::GetBnplEducationHints) { bind<FeatureEducationHintFetcher>() }
    factoryOf(::GeneralActivateBNPLUseCase) { bind<PromotionFetcher>() }
    factoryOf(::GetProviderConfig)
    factoryOf(::RefreshBNPLReminderUseCase)
    factoryOf(::ObserveReminderInfoUseCase)
    factoryOf(::CancelBNPLContract)
    factoryOf(::GetBNPLInfoUseCase)
    factoryOf(::GetBNPLPenaltyNoticeUseCase) { bind<BooleanAction>() }
    factoryOf(::GetBnplPromotionUseCase)
    factoryOf(::BnplPromotionBanner) { bind<PromotionBanner>() }
    factoryOf(::GetPaymentCardPromotionUseCase) { bind<PaymentCardPromotionStream>() }
    factoryOf(::GetBnplTransactionsUseCase)
    // A single instance answers requests for both BnplRepository and DebtPaymentSource. It needs a
    // Retrofit in the graph, or resolution fails on first use.
    single<BnplRepository> { BnplRepositoryImpl(get<Retrofit>().create(BnplApi::class.java)) } bind DebtPaymentSource::class
    factoryOf(::DebtPaymentUseCase)
    // viewModelOf ties each instance to its ViewModelStoreOwner, so the view model survives
    // configuration changes. The factories above do not.
    viewModelOf(::BNPLHomeViewModel)
    viewModelOf(::BNPLRegistrationViewModel)
    viewModelOf(::BnplPromotionViewModel)
    viewModelOf(::TransactionHistoryViewModel)
    viewModelOf(::PackageValue)
}
