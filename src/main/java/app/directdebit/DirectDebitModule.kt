/*
 * Registers the direct debit object graph with Koin and joins it with the credit and redesign
 * module lists. defineModule binds each type either as a factory, which is built anew on every
 * lookup, or as a single, which is built once and then shared. DebitRepository and DebitSettings
 * are the singles that the many per-lookup objects all reach. Each Scope.create function pulls its
 * dependencies with get when the type is resolved, so the order of definitions here does not
 * matter. Two of them read positional parameters that callers must supply.
 */
package app.directdebit

import account.AccountRepository
import config.AppConfigDataStore
import consent.DebitConsentState
import core.AppPreferences
import core.FeatureToggles
import core.SettingsGateway
import credit.CreditOverviewViewModel
import credit.creditModule
import debitdata.DebitApi
import debitdata.DebitRepository
import debitdata.DebitRepositoryImpl
import debitdetails.DebitDetailsState
import debitdetails.DebitInteractor
import debitdomain.DebitCache
import debitdomain.DebitController
import debitdomain.DebitEligibilityChecker
import debitdomain.DebitFlags
import debitdomain.DebitFormatter
import debitdomain.DebitGateway
import debitdomain.DebitLinker
import debitdomain.DebitMapper
import debitdomain.DebitSettingsGateway
import debitdomain.DebitStore
import debitdomain.DebitSync
import debitdomain.DebitValidator
import debitdomain.DebitWrapper
import debitdomain.DeliveryPackageDetailOptions
import debitdomain.PackageType
import debitdomain.PackageValue
import debitlimits.DebitLimitsProvider
import debitpayment.DebitSettings
import debitpayment.DebitUseCase
import debitpayment.PaymentStateHolder
import debitrules.DebitRulesProvider
import debitschedule.DebitScheduler
import debitui.ConsentViewModel
import debitui.CreditViewModel
import debitui.DebitSettingsViewModel
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import ids.MandateId
import limits.LimitsProvider
import links.LinkHandler
import navigation.Navigator
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import payments.PaymentClient
import receipts.ReceiptHistoryStore
import receipts.ReceiptStore
import redesign.directDebitRedesignModule
import resources.ResourceProvider
import retrofit2.Retrofit
import status.StatusRepository
import status.StatusSource

// Direct debit definitions followed by the credit and redesign modules
fun directDebitModule(): List<Module> = module { defineModule() } + creditModule() + directDebitRedesignModule()

/**
 * Definitions only record lambdas, so nothing is constructed until a caller resolves a type. Every
 * lambda receives the caller's ParametersHolder as it, even when the create function ignores it.
 * Several entries bind a differently named type to a debit class, so lookups of LimitsProvider,
 * PackageType, StatusSource, SettingsGateway and DeliveryPackageDetailOptions land on the
 * implementations built below.
 */
fun Module.defineModule() {
    factory<PaymentStateHolder> { createPaymentStateHolder(it) }
    factory<DebitDetailsState> { createDebitDetailsState(it) }
    // For class-based definitions, Koin calls the object's invoke with the scope and parameters,
    // just as it would call a lambda.
    factory<DebitSettingsViewModel>(definition = DebitSettingsViewModelFactory()).onOptions()
    factory<CreditViewModel>(definition = CreditViewModelFactory()).onOptions()
    factory<ConsentViewModel>(definition = ConsentViewModelFactory()).onOptions()
    factory<LimitsProvider> { createDebitLimitsProvider(it) }
    factory<PackageValue>(definition = TransactionFactory()).onOptions()
    factory<DebitRulesProvider> { createDebitRulesProvider(it) }
    factory<DebitScheduler> { createDebitScheduler(it) }
    // There is one repository per Koin container, so every factory below that asks for
    // DebitRepository wraps the same instance, and any state the repository keeps is shared.
    single<DebitRepository> { createDebitRepository(it) }
    single<DebitSettings> { createDebitSettings(it) }
    // Each lookup makes a new Retrofit proxy, and the single DebitRepository triggers one lookup
    // when it is first built.
    factory<DebitApi> { createDebitApi(it) }
    factory<DebitUseCase> { createDebitUseCase(it) }
    factory<DebitInteractor> { createDebitInteractor(it) }
    factory<DebitController> { createDebitController(it) }
    factory<DeliveryPackageDetailOptions> { createDebitPresenter(it) }
    factory<DebitGateway> { createDebitGateway(it) }
    factory<DebitMapper> { createDebitMapper(it) }
    factory<DebitValidator> { createDebitValidator(it) }
    factory<DebitFormatter> { createDebitFormatter(it) }
    // PackageType is built by createDebitNotifier, and ConsentViewModelFactory resolves it through
    // this entry.
    factory<PackageType> { createDebitNotifier(it) }
    factory<DebitStore> { createDebitStore(it) }
    factory<DebitCache> { createDebitCache(it) }
    factory<DebitFlags> { createDebitFlags(it) }
    factory<DebitSync> { createDebitSync(it) }
    factory<StatusSource> { createDebitWrapper(it) }
    factory<DebitLinker> { createDebitLinker(it) }
    factory<DebitConsentState> { createDebitConsentState(it) }
    factory<SettingsGateway> { createDebitSettingsGateway(it) }
    factory<DebitEligibilityChecker> { createDebitEligibilityChecker(it) }
    factory<CreditOverviewViewModel> { createCreditOverviewViewModel(it) }
    // The receipt stores are singles, so ReceiptFactory and ReceiptHistoryFactory run at most once
    // per container.
    single<ReceiptStore>(definition = ReceiptFactory()).onOptions()
    single<ReceiptHistoryStore>(definition = ReceiptHistoryFactory()).onOptions()
}

/**
 * Takes the shared DebitSettings single but a fresh DebitUseCase each time, and ignores params.
 */
fun Scope.createPaymentStateHolder(params: ParametersHolder): PaymentStateHolder =
    PaymentStateHolder(get<DebitSettings>(), get<DebitUseCase>(), get<ErrorParser>(), get<DispatcherProvider>())

fun Scope.createDebitDetailsState(params: ParametersHolder): DebitDetailsState {
    // Destructuring is positional, so the caller must supply parametersOf(mandateId, title) in
    // that order. A missing value, or a value of another type, makes resolution fail before the
    // constructor is reached. For example, parametersOf(id, "Rent") yields mandateId = id and
    // title = "Rent".
    val (mandateId: MandateId, title: String) = params
    return DebitDetailsState(mandateId, title, get<DebitSettings>(), get<DebitInteractor>(), get<ErrorParser>(), get<DispatcherProvider>())
}

fun Scope.createDebitApi(params: ParametersHolder): DebitApi =
    get<Retrofit>().create(DebitApi::class.java)

fun Scope.createDebitUseCase(params: ParametersHolder): DebitUseCase =
    DebitUseCase(get<DebitRepository>())

fun Scope.createDebitInteractor(params: ParametersHolder): DebitInteractor =
    DebitInteractor(get<DebitRepository>())

fun Scope.createDebitController(params: ParametersHolder): DebitController =
    DebitController(get<DebitRepository>())

fun Scope.createDebitPresenter(params: ParametersHolder): DeliveryPackageDetailOptions =
    DeliveryPackageDetailOptions(get<DebitRepository>(), get<AppConfigDataStore>())

fun Scope.createDebitGateway(params: ParametersHolder): DebitGateway =
    DebitGateway(get<DebitRepository>(), get<AppConfigDataStore>())

fun Scope.createDebitMapper(params: ParametersHolder): DebitMapper =
    DebitMapper(get<DebitRepository>(), get<AppConfigDataStore>())

fun Scope.createDebitValidator(params: ParametersHolder): DebitValidator =
    DebitValidator(get<DebitRepository>())

fun Scope.createDebitFormatter(params: ParametersHolder): DebitFormatter =
    DebitFormatter(get<DebitRepository>())

fun Scope.createDebitNotifier(params: ParametersHolder): PackageType =
    PackageType(get<DebitRepository>())

fun Scope.createDebitStore(params: ParametersHolder): DebitStore =
    DebitStore(get<DebitRepository>())

fun Scope.createDebitCache(params: ParametersHolder): DebitCache =
    DebitCache(get<AppConfigDataStore>())

fun Scope.createDebitFlags(params: ParametersHolder): DebitFlags =
    DebitFlags(get<DebitRepository>())

fun Scope.createDebitSync(params: ParametersHolder): DebitSync =
    DebitSync(get<DebitRepository>())

fun Scope.createDebitWrapper(params: ParametersHolder): StatusSource =
    DebitWrapper(get<DebitRepository>())

fun Scope.createDebitLinker(params: ParametersHolder): DebitLinker =
    DebitLinker(get<LinkHandler>())

fun Scope.createDebitConsentState(params: ParametersHolder): DebitConsentState {
    // Only the first parameter is read, as a Boolean, and any extra parameters are ignored; for
    // example, parametersOf(true) gives isEnabled = true.
    val (isEnabled: Boolean) = params
    // SettingsGateway, DebitEligibilityChecker, DeliveryPackageDetailOptions, DebitStore and
    // DebitLinker are factories in this module, so each consent state gets new instances of them.
    // The ones backed by DebitRepository still share the single repository.
    return DebitConsentState(
        isEnabled,
        get<StatusRepository>(),
        get<ResourceProvider>(),
        get<FeatureToggles>(),
        get<AccountRepository>(),
        get<SettingsGateway>(),
        get<DebitEligibilityChecker>(),
        get<DeliveryPackageDetailOptions>(),
        get<DebitStore>(),
        get<Navigator>(),
        get<ErrorParser>(),
        get<DebitLinker>(),
        get<DispatcherProvider>()
    )
}

fun Scope.createDebitSettingsGateway(params: ParametersHolder): SettingsGateway =
    DebitSettingsGateway(get<DebitRepository>())

fun Scope.createDebitEligibilityChecker(params: ParametersHolder): DebitEligibilityChecker =
    DebitEligibilityChecker(get<PaymentClient>())

/**
 * StatusSource resolves to the DebitWrapper from createDebitWrapper, so the overview reads through
 * the shared DebitRepository.
 */
fun Scope.createCreditOverviewViewModel(params: ParametersHolder): CreditOverviewViewModel =
    CreditOverviewViewModel(get<StatusSource>(), get<FeatureToggles>(), get<DispatcherProvider>())

fun Scope.createDebitLimitsProvider(params: ParametersHolder): LimitsProvider =
    DebitLimitsProvider()

fun Scope.createDebitRulesProvider(params: ParametersHolder): DebitRulesProvider =
    DebitRulesProvider(get<DispatcherProvider>())

fun Scope.createDebitScheduler(params: ParametersHolder): DebitScheduler =
    DebitScheduler(get<AppPreferences>())

/**
 * This runs once per container because DebitRepository is a single, so the DebitApi it gets stays
 * fixed for the repository's lifetime.
 */
fun Scope.createDebitRepository(params: ParametersHolder): DebitRepository =
    DebitRepositoryImpl(get<DebitApi>(), get<AppPreferences>())

/**
 * A single with no dependencies, so the same DebitSettings reaches every PaymentStateHolder and
 * DebitDetailsState.
 */
fun Scope.createDebitSettings(params: ParametersHolder): DebitSettings =
    DebitSettings()
