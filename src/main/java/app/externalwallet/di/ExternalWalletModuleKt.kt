/*
 * Builds a Koin module for the external wallet feature. It chains an API created from the shared
 * Retrofit instance, a repository over that API, and a pay use case over the repository. It also
 * registers the view model and three navigation graph bindings. Singles are shared within the Koin
 * container, and factories return a new instance on each lookup. Every get() needs a matching
 * definition, Retrofit included, to be registered somewhere when it is resolved.
 */
@file:JvmName("ExternalWalletModuleKt")

package app.externalwallet.di

import app.wallet.navigation.ExternalWalletGraph
import app.wallet.navigation.ExternalWalletGraphWithCallbacks
import app.wallet.navigation.ExternalWalletGraphWithFlags
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.wallet.api.ExternalWalletApi
import retrofit2.Retrofit
import retrofit2.create
import tara.wallet.ExternalWalletPayRepository
import tara.wallet.PayTaraIpgUseCase
import wallet.external.ui.ExternalWalletViewModel
import evdaro.ExternalWalletGraphBuilder
import wallet.nav.ExternalWalletNavGraph
import wallet.nav.TaraWalletNavGraph

// Koin module
val externalWalletModule:Module = module { registerWalletModule(this) }

/**
 * The view model needs two injection parameters, destructured in order as a Long amount then a
 * Boolean, so a caller passes parametersOf(50000L, false). The Boolean feeds gallaRo. All other
 * arguments resolve through get() when the view model is created.
 */
private fun registerWalletModule(module:Module) {
    /** Register ExternalWalletApi **/
    // Net
    module.single<ExternalWalletApi> { get<Retrofit>().create() }

    // VM
    module.viewModel<ExternalWalletViewModel> { (purchaseAmount: Long, isAutoPurchaseMode: Boolean) ->
        ExternalWalletViewModel(
            amount = purchaseAmount,
            gallaRo = isAutoPurchaseMode,
            creditDataStore = get(),
            getDirectDebitContract = get(),
            getAppConfigUseCase = get(),
            submitWalletPaymentUseCase = get(),
            updatePaymentMethodUseCase = get(),
            fetchPaymentSettingUseCase = get(),
            errorParser = get(),
            logUserEvent = get(),
            offRideIncreaseBalanceUseCase = get(),
            payDirectDebitUseCase = get(),
            taraWalletRepository = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // Repository
    module.single<ExternalWalletPayRepository> { ExternalWalletPayRepository(api = get()) }

    // UseCase
    module.factory<PayTaraIpgUseCase> { PayTaraIpgUseCase(repo = get()) }

    // Navigation
    module.factory<ExternalWalletGraphWithFlags> { TaraWalletNavGraph() }
    // Each navigation interface is bound to its own class as a factory, so every request gets a
    // fresh graph object.
    module.factory<ExternalWalletGraph> { ExternalWalletGraphBuilder() }
    module.factory<ExternalWalletGraphWithCallbacks> { ExternalWalletNavGraph() }
}
