/*
 * Registers the direct debit object graph with Koin. defineModule binds each type either as a
 * factory, which is built anew on every lookup, or as a single, which is built once and then
 * shared. DirectDebitRepository is the single that the many per-lookup objects reach. Each
 * definition pulls its dependencies with get when the type is resolved, so the order of
 * definitions here does not matter. DebitCreditViewModel reads one positional parameter that
 * callers must supply.
 */
package app.directdebit

import app.directdebit.domain.ClearPaymentResultUseCase
import app.directdebit.domain.DeleteContractUseCase
import app.directdebit.domain.FetchContractUseCase
import app.directdebit.domain.GetSollafenDirectDebitConfig
import app.directdebit.domain.LogOnlineChargeEvent
import app.directdebit.domain.MigrateInRidePayUseCase
import app.directdebit.domain.NoticeApiCallUseCase
import app.directdebit.domain.ObserveDirectDebitState
import app.directdebit.domain.ObservePaymentResults
import app.directdebit.domain.PayIPGUseCase
import app.directdebit.domain.PayUseCase
import app.directdebit.domain.ReissueDirectDebitContractUseCase
import app.directdebit.domain.SubmitContractUseCase
import app.directdebit.domain.UpdateAutoRidePayUseCase
import app.directdebit.domain.UpdateContractStatusUseCase
import app.directdebit.domain.UpdateContractUseCase
import directdebit.credit.DebitCreditViewModel
import directdebit.hub.viewmodel.DirectDebitHubViewModel
import directdebit.viewmodel.ApplicationInitializer
import directdebit.viewmodel.DirectDebitContractViewModel
import directdebit.viewmodel.MigrateToInRideContractViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.directdebit.PayUseCaseContract
import retrofit2.Retrofit
import analytics.DirectDebitContractAnalytics
import app.contract.ContractRepository
import fj1.DirectDebitRedesignViewModel
import taxi.sollafen.passenger.feature.directdebitredesign.domain.repository.RemoteDirectDebitRedesignRepository
import usecase.ActivateDirectDebitUseCase
import usecase.GetDirectDebitSettingUseCase

// Direct debit definitions; the credit module is listed beside this one in the app's module list
fun directDebitModule(): List<Module> = listOf(module { defineModule() })

/**
 * Definitions only record lambdas, so nothing is constructed until a caller resolves a type.
 * DirectDebitRepository is the single that the per-lookup use cases all reach.
 */
fun Module.defineModule() {
    // Each lookup makes a new Retrofit proxy; the single repository triggers one lookup.
    factory<DirectDebitApi> { get<Retrofit>().create(DirectDebitApi::class.java) }
    // One repository per Koin container, so any state it keeps (contract, payment results) is shared.
    single<DirectDebitRepository> { RemoteDirectDebitRepository(get(), get()) }

    factory { ClearPaymentResultUseCase(get()) }
    factory { DeleteContractUseCase(get()) }
    factory { FetchContractUseCase(get(), get()) }
    factory { GetSollafenDirectDebitConfig(get()) }
    factory { LogOnlineChargeEvent(get()) }
    factory { MigrateInRidePayUseCase(get()) }
    factory { NoticeApiCallUseCase(get()) }
    factory { ObserveDirectDebitState(get()) }
    factory { ObservePaymentResults(get()) }
    factory { PayIPGUseCase(get()) }
    factory<PayUseCaseContract> { PayUseCase(get()) }
    factory { ReissueDirectDebitContractUseCase(get(), get()) }
    factory { SubmitContractUseCase(get()) }
    factory { UpdateAutoRidePayUseCase(get()) }
    factory { UpdateContractStatusUseCase(get(), get()) }
    factory { UpdateContractUseCase(get(), get()) }

    viewModel { DirectDebitContractViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The redesigned registration flow: its contract repository, use cases, view model and the
    // event loggers that its screens inject.
    factory<app.directdebit2.DirectDebitApi> { get<Retrofit>().create(app.directdebit2.DirectDebitApi::class.java) }
    factory<ContractRepository> { RemoteDirectDebitRedesignRepository(get(), get()) }
    factory { GetDirectDebitSettingUseCase(get()) }
    factory { ActivateDirectDebitUseCase(get()) }
    factory { DirectDebitContractAnalytics(get()) }
    factory { contract.DirectDebitContractViewModel(get()) }
    viewModel { DirectDebitRedesignViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MigrateToInRideContractViewModel(get(), get(), get(), get(), get(), get()) }
    // The contract deletion dialog's view model.
    viewModel { ApplicationInitializer(get(), get(), get()) }
    // The direct debit hub's view model.
    viewModel { DirectDebitHubViewModel(get(), get()) }
    // The caller supplies parametersOf(autoChargeEnabled) first.
    viewModel { params ->
        DebitCreditViewModel(
            params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
