/*
 * Builds the Koin module that wires the wallet, BNPL settings, charge-method and transaction
 * screens: view models first, then use cases, then repositories and Retrofit-made APIs. Each get()
 * resolves a constructor argument by its parameter type when that definition is first requested,
 * so the order of definitions inside the module does not matter. single definitions live as long
 * as the container, factory builds a new instance on every lookup, and viewModel follows the
 * Android ViewModel lifecycle. The JvmName annotation gives Java callers the class name
 * WalletModule.
 */
@file:JvmName("WalletModule")

package wallet

import app.bnplsettings.BNPLWebViewModel
import app.bnplsettings.BnplSettingsViewModel
import app.bnplsettings.ChargeMethodsViewModel
import app.bnplsettings.IncreaseBalanceViewModel
import app.bnplsettings.WalletTransactionsViewModel
import screen.WalletPayViewModel as WalletViewModel
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.state4.BnplRepository
import app.state4.ChargeMethodRepository
import app.state4.PaymentGatewayRepository
import app.wallet.api.WalletApi
import wallet.repository.TransactionRepository as CoRiderDisplay
import app.wallet.gateway.CoRiderDisplayImpl
import wallet.repository.PendingPaymentRepository as LocalWalletSource
import app.wallet.gateway.LocalWalletSourceImpl
import wallet.repository.PaymentStatusRepository as PaymentGateway
import app.wallet.gateway.PaymentGatewayImpl
import wallet.repository.PendingTransactionRepository as WalletSource
import app.wallet.gateway.WalletSourceImpl
import app.wallet.navigation.ExternalWalletGraph
import app.wallet.navigation.WalletGraph
import app.wallet.navigation.TaraEvdaRo
import app.wallet.inride.PendingPaymentSocketHandler as PendingPaymentSocketSource
import wallet.usecase.ActiveRidePaymentStatusUseCase
import wallet.usecase.ChargeMethodsUseCase
import wallet.usecase.ChargeUseCase
import wallet.usecase.ContractSettingsUseCase
import app.wallet.usecase.IdentifiedStringFetcher
import wallet.usecase.PaymentPromotionUseCase
import wallet.usecase.PendingPaymentStateUseCase
import wallet.usecase.PendingTransactionsUseCase
import wallet.usecase.SubmitBnplActionUseCase
import wallet.usecase.WalletStateUseCase
import wallet.usecase.IncreaseBalanceUseCase
import announcement.BnplRepositoryImpl
import announcement.ChargeMethodRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.wallet.usecase.LatestStatusFetcher
import retrofit2.Retrofit
import sollafen.pay.analytics.WalletAnalytics
import taxi.tap30.api.BnplContractSettingsApi
import taxi.tap30.api.ChargeMethodsApi
import wallet.graph.WalletGraphBuilder
import app.bnpl.navigation.BnplGraphBuilder
import bnpl.navigation.BnplGraphBuilderImp

/**
 * A type requested here that the loaded container cannot supply fails only when the definition
 * needing it is resolved, not when the module is loaded.
 */
val walletModule = module {
    // WalletViewModel is an import alias, so the definition is registered under
    // screen.WalletPayViewModel.
    viewModel {
        WalletViewModel(
            walletStateUseCase = get(),
            paymentPromotionUseCase = get(),
            submitPaymentPromotionAction = get(),
            fetchPaymentSettingUseCase = get(),
            directDebitContractRepository = get(),
            errorParser = get(),
            walletLogger = get(),
            logUserEvent = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // The argument names are only Kotlin named arguments; Koin picks each value by the parameter's
    // type, not by these names.
    viewModel {
        BnplSettingsViewModel(
            getBnplContractSettings = get(),
            submitBnplAction = get(),
            fetchPaymentSettingUseCase = get(),
            getWalletStateUseCase = get(),
            appStateRepository = get(),
            getAppConfigUseCase = get(),
            errorParser = get(),
            walletLogger = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    viewModel {
        ChargeMethodsViewModel(
            getChargeMethodsUseCase = get(),
            chargeWalletUseCase = get(),
            fetchPaymentSettingUseCase = get(),
            appStateRepository = get(),
            errorParser = get(),
            getRideUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // Being a factory, each view model that asks for it gets its own PaymentPromotionUseCase, with
    // no state shared between them.
    factory { PaymentPromotionUseCase(getPaymentSettingsUseCase = get()) }

    // Kept as one instance for the whole container, so WalletViewModel and BnplSettingsViewModel
    // share it and anything it holds.
    single {
        WalletStateUseCase(
            getPaymentSettingsUseCase = get(),
            getDirectDebitContract = get(),
        )
    }

    viewModel {
        IncreaseBalanceViewModel(
            initialAmount = get(),
            creditDataStore = get(),
            getPaymentSettingsUseCase = get(),
            increaseBalanceUseCase = get(),
            errorParser = get(),
            walletLogger = get(),
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    viewModel { BNPLWebViewModel(appConfigUseCase = get(), coroutineDispatcherProvider = get()) }

    factory { WalletAnalytics(userEventLogger = get()) }
    // Callers must pass the filter as the first injected parameter, for example with
    // parametersOf(filter); without it, destructuring the parameters fails when the view model is
    // created.
    viewModel { (transactionFilter: WalletTransactionsViewModel.State.TransactionFilter) ->
        createWalletViewModel(this, transactionFilter)
    }
    // Registered as one IdentifiedStringFetcher for the container, so every consumer shares the
    // same IncreaseBalanceUseCase.
    single { createWalletSource(this) }
    // Bound under the aliased TransactionRepository type, which is what createWalletViewModel
    // looks up.
    single { createPaymentApiClient(this) }
    single { createPaymentGateway(this) }

    // createWalletViewModel fetches this by class, so each transactions view model gets a fresh
    // instance.
    factory { PendingTransactionsUseCase(pendingTransactionsRepository = get()) }

    factory { createPaymentFlow(this) }
    // The explicit type argument registers the builder under BnplGraphBuilder; asking for
    // BnplGraphBuilderImp finds nothing.
    factory<BnplGraphBuilder> { BnplGraphBuilderImp() }
    // As a factory, each lookup calls Retrofit.create again. The single repositories that take
    // WalletApi keep the instance they received when they were first built.
    factory { createPaymentApi(this) }

    single { createPaymentRepository(this) }
    // LocalWalletSourceImpl takes no arguments; as a single, anything it stores is shared by every
    // consumer of the aliased PendingPaymentRepository type.
    single { createSessionStore(this) }

    // One socket handler for the whole container, so every resolution reuses the same instance and
    // its dispatcher.
    single {
        PendingPaymentSocketSource(
            pendingPaymentRepository = get(),
            socketMessaging = get(),
            socketDataParser = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    factory {
        PendingPaymentStateUseCase(
            pendingPaymentRepository = get(),
            getRideUseCase = get(),
            getAppConfigUseCase = get(),
        )
    }

    factory { createCreditModel(this) }

    // The BNPL and charge-method groups below follow one pattern: the Retrofit API is a factory,
    // the repository wrapping it is a single, and the use cases over that repository are
    // factories.
    factory { createBnplApi(this) }
    single { createBnplRepository(this) }
    factory { ContractSettingsUseCase(repository = get()) }
    factory { SubmitBnplActionUseCase(repository = get()) }

    factory { createChargeMethodsApi(this) }
    single { createChargeMethodsRepository(this) }
    factory { ChargeMethodsUseCase(repository = get()) }
    factory { ChargeUseCase(repository = get()) }
}

/**
 * Koin registers each helper's result under the declared return type, here IdentifiedStringFetcher,
 * not under IncreaseBalanceUseCase. Asking for the concrete class finds no definition. The helpers
 * below follow the same rule.
 */
private fun createWalletSource(scope: Scope): IdentifiedStringFetcher = IncreaseBalanceUseCase(
    paymentRepository = scope.get<PaymentGatewayRepository>(),
)

/**
 * Receives the WalletApi from the factory above at the moment this single is first built.
 */
private fun createPaymentApiClient(scope: Scope): CoRiderDisplay = CoRiderDisplayImpl(
    paymentApi = scope.get<WalletApi>(),
)

/**
 * Registered under the aliased PaymentStatusRepository type, not under PaymentGatewayImpl.
 */
private fun createPaymentGateway(scope: Scope): PaymentGateway = PaymentGatewayImpl(
    paymentApi = scope.get<WalletApi>(),
)

/**
 * A factory, so each lookup of WalletGraph builds a new WalletGraphBuilder from the external and
 * TaraEvdaRo graph builders.
 */
private fun createPaymentFlow(scope: Scope): WalletGraph = WalletGraphBuilder(
    externalWalletGraphBuilder = scope.get<ExternalWalletGraph>(),
    taraGraphBuilder = scope.get<TaraEvdaRo>(),
)

/**
 * Needs a Retrofit instance in the container; create returns a proxy whose calls follow
 * WalletApi's annotations.
 */
private fun createPaymentApi(scope: Scope): WalletApi = scope.get<Retrofit>().create(WalletApi::class.java)

private fun createPaymentRepository(scope: Scope): WalletSource = WalletSourceImpl(
    paymentApiDataSource = scope.get<WalletApi>(),
)

/**
 * Built with no dependencies, so its state starts empty for each container.
 */
private fun createSessionStore(scope: Scope): LocalWalletSource = LocalWalletSourceImpl()

/**
 * A factory, so each lookup builds a new use case. The repository and getActiveRideUseCase arguments
 * are chosen by parameter type.
 */
private fun createCreditModel(scope: Scope): LatestStatusFetcher = ActiveRidePaymentStatusUseCase(
    repository = scope.get(),
    getActiveRideUseCase = scope.get(),
)

/**
 * Uses the same shared Retrofit as WalletApi, so all three APIs share its base URL and client.
 */
private fun createBnplApi(scope: Scope): BnplContractSettingsApi =
    scope.get<Retrofit>().create(BnplContractSettingsApi::class.java)

/**
 * Held by one single, so ContractSettingsUseCase and SubmitBnplActionUseCase work on the same
 * repository.
 */
private fun createBnplRepository(scope: Scope): BnplRepository = BnplRepositoryImpl(
    api = scope.get<BnplContractSettingsApi>(),
)

/**
 * Registered as a factory, so each lookup calls Retrofit.create anew.
 */
private fun createChargeMethodsApi(scope: Scope): ChargeMethodsApi =
    scope.get<Retrofit>().create(ChargeMethodsApi::class.java)

/**
 * The single repository keeps the one ChargeMethodsApi it got at creation, and
 * ChargeMethodsUseCase and ChargeUseCase both use it.
 */
private fun createChargeMethodsRepository(scope: Scope): ChargeMethodRepository = ChargeMethodRepositoryImpl(
    api = scope.get<ChargeMethodsApi>(),
)

/**
 * The return type is inferred as WalletTransactionsViewModel. paymentGatewayRepository is
 * resolved as CoRiderDisplay, which is the binding created by createPaymentApiClient.
 */
private fun createWalletViewModel(
    scope: Scope,
    transactionFilter: WalletTransactionsViewModel.State.TransactionFilter,
) = WalletTransactionsViewModel(
    selectedFilter = transactionFilter,
    errorParser = scope.get<ErrorMessageParser>(),
    transactionRepository = scope.get<CoRiderDisplay>(),
    getPendingTransactionsUseCase = scope.get<PendingTransactionsUseCase>(),
    getAppConfigUseCase = scope.get<GetAppConfigUseCase>(),
    coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
)
