/*
 * Registers with Koin the credit and direct debit dependencies: Retrofit-built API interfaces,
 * repositories, use cases, a settings store and the view models. Every get() resolves by the type
 * the constructor asks for, so each of those types, Retrofit included, needs a definition in the
 * Koin graph when the object is first created.
 */
package credit.charge

import app.directdebit.DirectDebitContractRepositoryImpl
import app.directdebit.domain.PaymentResultReporter
import app.state4.PaymentGatewayRepository
import credit.CreditSettingsStore
import interactor.command.GetPaymentWalletsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.PaymentApi
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.GetPaymentSettingsUseCase
import repository.CreditRepositoryImpl
import retrofit2.Retrofit
import taxi.tap30.api.DirectDebitUserApi

fun creditModule(): Module = module {

    // As a factory, create() runs on every injection, so each consumer gets its own proxy.
    factory<PaymentApi> {
        get<Retrofit>().create(PaymentApi::class.java)
    }

    // The repository is bound only as PaymentGatewayRepository, so a request for
    // CreditRepositoryImpl by its own type does not resolve.
    single<PaymentGatewayRepository> { CreditRepositoryImpl(get()) }

    // The four get() calls fill ActionExecutor, UserDataStore, GetPaymentSettingsUseCase and
    // CoroutineDispatcherProvider in that order.
    viewModel { CreditViewModel(get(), get(), get(), get()) }

    viewModel { CreditSettingsViewModel(get(), get(), get()) }

    factory<GetPaymentSettingsUseCase> { GetPaymentSettingsUseCaseImpl(get()) }

    factory { GetPaymentWalletsUseCase(get()) }

    factory<DirectDebitUserApi> { get<Retrofit>().create(DirectDebitUserApi::class.java) }

    // One cache of the user's direct debit contract is shared by every consumer.
    single<DirectDebitContractRepository> { DirectDebitContractRepositoryImpl(get(), get()) }

    factory { GetDirectDebitContractUseCase(get()) }

    factory { UpdatePaymentStatusUseCase(get(), get()) }

    // A new PaymentResultReporter is handed out under the CreditSettingsStore type on each
    // request.
    factory<CreditSettingsStore> { PaymentResultReporter(get()) }

    viewModel { DirectDebitViewModel(get()) }
}
