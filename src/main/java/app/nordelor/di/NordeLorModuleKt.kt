@file:JvmName("NordeLorModuleKt")

package app.nordelor.di

import app.wallet.navigation.NordeLorGraph
import app.wallet.navigation.NordeLorGraphWithCallbacks
import app.wallet.navigation.NordeLorGraphWithFlags
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.wallet.api.NordeLorApi
import retrofit2.Retrofit
import retrofit2.create
import tara.wallet.NordeLorPayRepository
import tara.wallet.PayTaraIpgUseCase
import wallet.external.ui.NordeLorViewModel
import evdaro.NordeLorGraphBuilder
import wallet.nav.NordeLorNavGraph
import wallet.nav.TaraWalletNavGraph

// Koin module
val nordeLorModule:Module = module { registerWalletModule(this) }

/**
 * API and repository are singles, one per Koin container. The use case and graphs are factories,
 * built anew on each get(). The view model's two parameters are taken by position, purchaseAmount
 * then isAutoPurchaseMode. Retrofit and the other get() calls must resolve from the same
 * container.
 */
private fun registerWalletModule(module:Module) {
    /** Register NordeLorApi **/
    // Net
    module.single<NordeLorApi> { get<Retrofit>().create() }

    // VM
    module.viewModel<NordeLorViewModel> { (purchaseAmount: Long, isAutoPurchaseMode: Boolean) ->
        NordeLorViewModel(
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
    module.single<NordeLorPayRepository> { NordeLorPayRepository(api = get()) }

    // UseCase
    module.factory<PayTaraIpgUseCase> { PayTaraIpgUseCase(repo = get()) }

    // Navigation
    module.factory<NordeLorGraphWithFlags> { TaraWalletNavGraph() }
    // Each navigation interface is bound to its own implementation, so the requested type decides
    // which class comes back.
    module.factory<NordeLorGraph> { NordeLorGraphBuilder() }
    module.factory<NordeLorGraphWithCallbacks> { NordeLorNavGraph() }
}
