/*
 * Registers the withdraw feature's Koin bindings, from the Retrofit API through the repository and
 * use cases up to the view model. Every definition is a factory, so each lookup builds a new
 * instance and no state is shared between consumers. Retrofit, ErrorMapper, ActionExecutor and the
 * view model's other non-withdraw dependencies are not declared here, so they must be resolvable
 * from the same Koin container or resolution fails when the instance is requested.
 */
package app.profit.di

import app.ssn.state.UnauthorizedSync
import app.dispatch.CoroutineDispatcherProvider
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import app.datetime.format.ErrorMapper
import account3.ProfileSource
import app.withdraw.repository.RemoteWithdrawRepository
import investrepository.WithdrawRepository
import retrofit2.Retrofit
import org.koin.dsl.module
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.WithdrawAPI
import app.invest.withdraw.usecase.CancelWithdrawUseCase
import app.invest.withdraw.usecase.GetWithdrawInfoUseCase
import app.invest.withdraw.usecase.GetWithdrawListUseCase
import app.invest.withdraw.usecase.GetWithdrawStatusUseCase
import app.invest.withdraw.usecase.SubmitWithdrawUseCase
import app.invest.withdraw.WithdrawViewModel

fun profitModule() = module {
    factory<WithdrawViewModel> {
        // Arguments are passed by position, so their order must match the WithdrawViewModel
        // constructor's parameter order.
        WithdrawViewModel(
            get<GetWithdrawInfoUseCase>(),
            get<SubmitWithdrawUseCase>(),
            get<CancelWithdrawUseCase>(),
            get<GetWithdrawListUseCase>(),
            get<GetPaymentSettingsUseCase>(),
            get<ProfileSource>(),
            get<UnauthorizedSync>(),
            get<CoroutineDispatcherProvider>()
        )
    }

    factory<WithdrawRepository> {
        RemoteWithdrawRepository(get<WithdrawAPI>(), get<ErrorMapper>())
    }
    // Each resolution asks Retrofit to create a new WithdrawAPI proxy.
    factory<WithdrawAPI> { get<Retrofit>().create(WithdrawAPI::class.java) }
    factory<GetWithdrawStatusUseCase> { GetWithdrawStatusUseCase(get<WithdrawRepository>()) }
    factory<GetWithdrawInfoUseCase> { GetWithdrawInfoUseCase(get<WithdrawRepository>()) }
    factory<SubmitWithdrawUseCase> {
        SubmitWithdrawUseCase(get<WithdrawRepository>(), get<ActionExecutor>())
    }
    factory<CancelWithdrawUseCase> { CancelWithdrawUseCase(get<WithdrawRepository>()) }
    // The list use case is built on the status use case, not directly on the repository.
    factory<GetWithdrawListUseCase> { GetWithdrawListUseCase(get<GetWithdrawStatusUseCase>()) }
}
