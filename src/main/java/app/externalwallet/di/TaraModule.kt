/*
 * Wires the Tara wallet and payment feature into Koin. The top-level module calls one private
 * helper per definition, and each helper hands its Scope and ParametersHolder to a public create
 * function that resolves constructor arguments by type with scope.get(). The chain runs from
 * Retrofit to TaraPaymentApi, then to one shared repository, then to the use cases and on to the
 * view models. Only the payment view model reads caller parameters.
 */
@file:JvmName("TaraModule")

package app.externalwallet.di

import feature.education.FeatureEducationHintSource
import app.wallet.navigation.TaraEvdaRo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import payment.wallet.api.TaraPaymentApi
import taradata.TaraWalletRepositoryImpl
import wallet.tara.graph.TaraGraphBuilder
import tara.payment.OnBoardingTaraViewModel
import tara.payment.TaraPaymentViewModel
import tara.payment.TaraSettingsViewModel
import tara.payment.TaraWalletRegistrationViewModel
import tara.wallet.DeactivateTaraIpgUseCase
import tara.wallet.GetTaraAccountsUseCase
import tara.wallet.GetTaraIpgEducationHints
import tara.wallet.GetTaraTokenUseCase
import tara.wallet.InvalidateTaraTokenUseCase
import tara.wallet.PurchaseTaraIpgUseCase
import tara.wallet.RegisterTaraWalletUseCase
import tara.wallet.SendTaraOtpUseCase
import tara.wallet.TaraIpgErrorParser
import tara.wallet.TaraWalletRepository

/**
 * Koin resolves definitions lazily, when an instance is requested, so this call order does not set
 * any dependency order.
 */
val taraModules: Module = module {

    declareTaraGraph()
    declareOnBoardingViewModel()
    declarePaymentApi()
    declareEducationHintSource()
    declareWalletRepository()
    declareRegisterWalletUseCase()
    declareRegistrationViewModel()
    declareGetTokenUseCase()
    declareInvalidateTokenUseCase()
    declareGetAccountsUseCase()
    declareSendOtpUseCase()
    declarePurchaseUseCase()
    declareDeactivateUseCase()
    declareErrorParser()
    declarePaymentViewModels()
}


private fun Module.declareTaraGraph() {
    // Bound only under TaraEvdaRo, so a lookup for TaraGraphBuilder by its own type finds
    // nothing.
    factoryOf<TaraEvdaRo>(::TaraGraphBuilder)
}

private fun Module.declareOnBoardingViewModel() {
    // Defined with viewModel, so the instance follows the Android ViewModel lifecycle instead of
    // being rebuilt on each lookup.
    viewModel { createBookingViewModel(this, it) }
}

/**
 * Each scope.get() is resolved by the constructor parameter's type. Resolution fails if no loaded
 * module defines that type. The params argument is ignored.
 */
fun createBookingViewModel(scope: Scope, params: ParametersHolder): OnBoardingTaraViewModel =
    OnBoardingTaraViewModel(
        getTaraIpgEducationHintUseCase = scope.get(),
        markHintAsSeenUseCase = scope.get(),
        coroutineDispatcherProvider = scope.get()
    )


private fun Module.declarePaymentApi() {
    factory { createApiService(this, it) }
}

/**
 * Needs a Retrofit definition from another loaded module. Because this is registered as a factory,
 * every injection builds a new proxy through Retrofit.create.
 */
fun createApiService(scope: Scope, params: ParametersHolder): TaraPaymentApi =
    scope.get<Retrofit>().create(TaraPaymentApi::class.java)


private fun Module.declareEducationHintSource() {
    factory { createDataSource(this, it) }
}

/**
 * The definition is typed by this return type, so it is registered as FeatureEducationHintSource.
 * A lookup by the concrete GetTaraIpgEducationHints type finds nothing.
 */
fun createDataSource(scope: Scope, params: ParametersHolder): FeatureEducationHintSource =
    GetTaraIpgEducationHints(
        hintsDataStore = scope.get(),
        creditDataStore = scope.get()
    )


private fun Module.declareWalletRepository() {
    // Registered with single, so every use case below shares one repository instance. Its
    // dependencies are resolved only once, when that instance is first created.
    single { createLocalStore(this, it) }
}

/**
 * Returned as the TaraWalletRepository interface, so any lookup for that interface receives this
 * implementation.
 */
fun createLocalStore(scope: Scope, params: ParametersHolder): TaraWalletRepository =
    TaraWalletRepositoryImpl(
        api = scope.get()
    )


private fun Module.declareRegisterWalletUseCase() {
    factory { createRideStore(this, it) }
}

fun createRideStore(scope: Scope, params: ParametersHolder): RegisterTaraWalletUseCase =
    RegisterTaraWalletUseCase(
        taraWalletRepository = scope.get()
    )


private fun Module.declareRegistrationViewModel() {
    viewModel { createRideViewModel(this, it) }
}

fun createRideViewModel(scope: Scope, params: ParametersHolder): TaraWalletRegistrationViewModel =
    TaraWalletRegistrationViewModel(
        registerTaraWallet = scope.get(),
        getUserProfile = scope.get(),
        fetchPaymentSetting = scope.get(),
        errorParser = scope.get(),
        coroutineDispatcherProvider = scope.get()
    )


private fun Module.declareGetTokenUseCase() {
    factory { createProfileStore(this, it) }
}

fun createProfileStore(scope: Scope, params: ParametersHolder): GetTaraTokenUseCase =
    GetTaraTokenUseCase(
        paymentRepository = scope.get()
    )


private fun Module.declareInvalidateTokenUseCase() {
    factory { createSettingsStore(this, it) }
}

fun createSettingsStore(scope: Scope, params: ParametersHolder): InvalidateTaraTokenUseCase =
    InvalidateTaraTokenUseCase(
        paymentRepository = scope.get()
    )


private fun Module.declareGetAccountsUseCase() {
    factory { createCombinedStore(this, it) }
}

/**
 * Receives the shared repository and a newly built GetTaraTokenUseCase, since the token use case
 * is a factory.
 */
fun createCombinedStore(scope: Scope, params: ParametersHolder): GetTaraAccountsUseCase =
    GetTaraAccountsUseCase(
        taraWalletRepository = scope.get(),
        taraGetTokenUseCase = scope.get()
    )


private fun Module.declareSendOtpUseCase() {
    factory { createStoreGroup(this, it) }
}

/**
 * Built the same way as the accounts use case: the shared repository plus a fresh token use case
 * on every injection.
 */
fun createStoreGroup(scope: Scope, params: ParametersHolder): SendTaraOtpUseCase =
    SendTaraOtpUseCase(
        taraWalletRepository = scope.get(),
        taraGetTokenUseCase = scope.get()
    )


private fun Module.declarePurchaseUseCase() {
    factory { createOrderStore(this, it) }
}

/**
 * A new instance is created on each injection, so no state carries over between purchase flows.
 */
fun createOrderStore(scope: Scope, params: ParametersHolder): PurchaseTaraIpgUseCase =
    PurchaseTaraIpgUseCase(
        taraWalletRepository = scope.get(),
        taraGetTokenUseCase = scope.get()
    )


private fun Module.declareDeactivateUseCase() {
    factory { createPaymentStore(this, it) }
}

/**
 * Unlike the other wallet use cases, this one takes a payment-setting dependency instead of the
 * token use case.
 */
fun createPaymentStore(scope: Scope, params: ParametersHolder): DeactivateTaraIpgUseCase =
    DeactivateTaraIpgUseCase(
        taraWalletRepository = scope.get(),
        fetchPaymentSetting = scope.get()
    )


private fun Module.declareErrorParser() {
    factory { createErrorMapper(this, it) }
}

fun createErrorMapper(scope: Scope, params: ParametersHolder): TaraIpgErrorParser =
    TaraIpgErrorParser(
        serverExceptionParser = scope.get()
    )


private fun Module.declarePaymentViewModels() {
    // Both view models are registered here under different types, so each lookup matches by its
    // own class.
    viewModel { createRideDetailViewModel(this, it) }
    viewModel { createSummaryViewModel(this, it) }
}

/**
 * Callers must pass parametersOf(ridePrice: Long, phoneNumber: String) in exactly this order. A
 * missing value or a wrong type throws when the ViewModel is resolved.
 */
fun createRideDetailViewModel(scope: Scope, params: ParametersHolder): TaraPaymentViewModel =
    TaraPaymentViewModel(
        ridePrice = params.elementAt(0, Long::class),
        phoneNumber = params.elementAt(1, String::class),
        getTaraAccountsUseCase = scope.get(),
        sendTaraOtpUseCase = scope.get(),
        purchaseTaraRequestUseCase = scope.get(),
        fetchPaymentSetting = scope.get(),
        taraErrorParser = scope.get(),
        errorParser = scope.get(),
        coroutineDispatcherProvider = scope.get(),
        getAppConfigUseCase = scope.get()
    )


/**
 * Ignores params, so unlike the payment view model it can be resolved without parametersOf.
 */
fun createSummaryViewModel(scope: Scope, params: ParametersHolder): TaraSettingsViewModel =
    TaraSettingsViewModel(
        deactivateTaraIpgUseCase = scope.get(),
        errorParser = scope.get(),
        coroutineDispatcherProvider = scope.get()
    )
