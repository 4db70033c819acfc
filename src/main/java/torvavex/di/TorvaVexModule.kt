package torvavex.di

import app.datetime.PrebookDatePickerBottomSheetViewModel as PrebookDatePickerWheelViewModel
import app.ride.ui.PreviewDisplayId
import app.torvavex.navigation.TorvaVexNavigator2
import app.torvavex.navigation.TorvaVexViewModel as TorvaVexNavigator2Impl
import app.torvavex.navigation.StepManager
import app.belvavik.TorvaVexApi
import app.garnorel.CoroutineTorvaVexRetry
import app.garnorel.TorvaVexController
import obtelio.SelectedServiceLogger as AttachmentHandler
import obtelio.TorvaVexPauseStore as TelnoTraDisplay
import obtelio.TorvaVexParamsUpdater as DebitState
import app.ixdadex.GetTorvaVexDtoUseCase
import app.ixdadex.GetTorvaVexParamsUseCase
import app.ixdadex.GetTorvaVexUseCase
import app.map.model.Intersection
import app.ixdadex.TorvaVexErrorParser
import app.ixdadex.TorvaVexEventLogger
import obtelio.SelectedServiceWriter as SelectedServicePreviewSetter
import app.garrevel.InMemoryTorvaVexCacheRepository
import app.ride.preview.TorvaVexCacheRepository
import app.ride.preview.TorvaVexOnboardingRepository
import torvavex.RideCategoryNotFoundLogger
import torvavex.TorvaVexServiceResolver
import torvavex.usecase.GetSelectedServiceTorvaVexUseCase
import torvavex.usecase.GetSelectedServiceTorvaVexUseCaseImpl
import app.garrevel.TorvaVexApiImpl
import app.garrevel.TorvaVexParamsHolder
import app.ride.preview.TorvaVexPauseState
import app.ride.preview.SelectedTorvaVexStore as SelectedTorvaVexHolder
import app.garrevel.SelectedTorvaVexHolderImpl
import app.jalveZa.PrebookTermsAndConditionsViewModel
import bravatix.BravaTixDialogViewModel
import app.state4.UpdateEventSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ride.preview.guide.TorvaVexGuideViewModel
import ride.request2.RideCommand
import torvavex.creditavailability.GetTorvaVexCreditAvailability
import torvavex.mapping.TorvaVexMapper
import torvavex.usecase.CanRequestStandardServiceUseCase
import torvavex.usecase.DispatcherProvider
import torvavex.usecase.GetPreBookConfigUseCase as GetPrebookConfigUseCase
import torvavex.usecase.RequestPrebookRideUseCase
import torvavex.usecase.SelectedServiceTorvaVexSource
import torvavex.usecase.ServiceIconUrlFlowUseCase
import torvavex.usecase.SetSelectedServiceTorvaVexUseCase
import taxi.tap30.passenger.torvavex.domain.usecase.TorvaVexServerExceptionParserUseCase
import app.visibility.AppStateRepository
import task.IntTask

fun newTorvaVexModule() = module {
    registerTorvaVexDefinitions()
}

private fun Module.registerTorvaVexDefinitions() {
    single { createTorvaVexSource(it) } binds arrayOf(TorvaVexApi::class, TorvaVexOnboardingRepository::class)
    factory { get<retrofit2.Retrofit>().create(app.torvavex.api.TorvaVexApi::class.java) }
    factory<AttachmentHandler> { createTorvaVexProvider(it) }

    viewModel { createTorvaVexViewModel(it) }
    // Bindings the view model's constructor asks for by type.
    factory { obtelio.SelectedServiceLogger(get()) }
    factory { obtelio.TorvaVexParamsUpdater(get()) }
    factory { torvavex.usecase.ShahkarErrorDialogDismissedLogUseCase(get()) }
    factory { metadata.GetRidePreviewRequestMetadataUseCase(get(), get()) }
    // One pause state and one display id per Koin container, shared by everyone who asks.
    single { app.ride.preview.TorvaVexPauseState() }
    single { torvavex.RideDisplayId() }
    viewModel {
        TorvaVexGuideViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Registered under its concrete type so that provideTorvaVexConfig can fetch it. It must
    // stay a single, or the params holder and the cache would be different objects.
    single { InMemoryTorvaVexCacheRepository() } bind TorvaVexCacheRepository::class
    factory { TorvaVexServiceResolver(get(), get()) }
    factory { RideCategoryNotFoundLogger(get()) }
    // One PreviewDisplayId is created per Koin container and reused by every view model that asks
    // for it.
    single<PreviewDisplayId> { provideDefaultConfig(it) }

    single<TorvaVexParamsHolder> { provideTorvaVexConfig(it) }
    factory<GetTorvaVexParamsUseCase> { GetTorvaVexParamsUseCase(get()) }

    factory<DebitState> { DebitState(get()) }

    factory<TorvaVexMapper> {
        TorvaVexMapper(get(), get())
    }
    factory<TorvaVexEventLogger> {
        TorvaVexEventLogger(get(), get())
    }

    factory<GetTorvaVexUseCase> {
        GetTorvaVexUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<GetPrebookConfigUseCase> { GetPrebookConfigUseCase(get()) }

    factory { RequestPrebookRideUseCase(get(), get(), get(), get()) }

    viewModel {
        PrebookDatePickerWheelViewModel(
            get(), get(), get(), get(), get()
        )
    }

    viewModel {
        PrebookTermsAndConditionsViewModel(get(), get(), get(), get())
    }

    viewModel {
        BravaTixDialogViewModel(get(), get(), get())
    }

    // The registered type is DispatcherProvider, but the instance is a
    // SelectedServiceTorvaVexSource. Callers must request DispatcherProvider to get it.
    factory<DispatcherProvider> { createTorvaVexUseCase(it) }

    // Bound as RideCommand and as its own type (the finding sheet asks for ServiceIconUrlFlowUseCase).
    factory { createTorvaVexCalculator(it) } bind RideCommand::class

    factory { createTorvaVexLoader(it) } bind SelectedServicePreviewSetter::class
    factory<GetSelectedServiceTorvaVexUseCase> { GetSelectedServiceTorvaVexUseCaseImpl(get()) }

    // Both SelectedServiceTorvaVexSource and SetSelectedServiceTorvaVexUseCase read this one
    // holder. As a factory, values set through one would not be seen by the other.
    single<SelectedTorvaVexHolder> { provideDefaultRepository(it) }

    // This is a single, but StepManager below is a factory. The navigator therefore keeps the one
    // StepManager resolved when it was created, while other consumers get fresh ones.
    single<TorvaVexNavigator2> { provideTorvaVexDependencies(it) }

    // Registered as a single, so every TelnoTraDisplay consumer shares one TorvaVexPauseState.
    single<TelnoTraDisplay> { provideDefaultGateway(it) }

    factory<TorvaVexController> {
        createPriceState(it)
    }

    factory<TorvaVexServerExceptionParserUseCase> {
        createServerExceptionParser(it)
    }

    factory<StepManager> { createDefaultHandler(it) }

    factory<TorvaVexErrorParser> { createTorvaVexErrorHandler(it) }

    factory<GetTorvaVexCreditAvailability> { createTorvaVexTracker(it) }
    factory<CanRequestStandardServiceUseCase> { createTorvaVexMapper(it) }
    // Shared so that every consumer, including the view model, sees the same event source
    // instance.
    single<UpdateEventSource> { UpdateEventSource() }
    factory<GetTorvaVexDtoUseCase> { createTorvaVexStateMapper(it) }
    factory<Intersection> { createTorvaVexRouteMapper(it) }
}

/**
 * Every provider here ignores its parameters, so values passed to get or viewModel have no effect.
 */
private fun Scope.provideDefaultRepository(parameters: ParametersHolder): SelectedTorvaVexHolder {
    return SelectedTorvaVexHolderImpl()
}

private fun Scope.provideTorvaVexDependencies(parameters: ParametersHolder) = run {
    TorvaVexNavigator2Impl(
        hintsDataStore = get(),
        torvaVexConfigDataStore = get(),
        stepManager = get(),
        getApplicationServiceTypeUseCase = get(),
    )
}

/**
 * All arguments are resolved from the container when the view model is created, so each of these
 * types needs a definition in a loaded module.
 */
private fun Scope.createTorvaVexViewModel(parameters: ParametersHolder): torvavex.viewmodel.TorvaVexViewModel =
    torvavex.viewmodel.TorvaVexViewModel(
        appStateRepository = get(),
        torvaVexSelectedServiceEventLoggerUseCase = get(),
        getTorvaVexUseCase = get(),
        errorParser = get(),
        hintsDataStore = get(),
        coroutineDispatcherProvider = get(),
        getAppConfigUseCase = get(),
        landeLorRepository = get(),
        torvaVexNavigator = get(),
        setSelectedServiceTorvaVex = get(),
        torvaVexScreenState = get(),
        getTorvaVexParamsUseCase = get(),
        setTorvaVexParamUseCase = get(),
        mainEventActionLogger = get(),
        getApplicationServiceType = get(),
        shahkarLoggerUseCase = get(),
        shahkarErrorDialogDismissLoggerUseCase = get(),
        torvaVexUpdateRepository = get(),
        getTorvaVexRequestMetadata = get(),
        getSelectedRiderUseCase = get(),
        inMemoryTorvaVexCacheRepository = get(),
        getPrebookSelectedDateFlowUseCase = get(),
        setPrebookTimeUseCase = get(),
        ssnAuthorizationUseCaseInterface = get(),
        isPrebookOnboardingBadgeVisibleUseCase = get(),
        seenPrebookOnboardingBadgeUseCase = get(),
        userEventLogger = get(),
        isRfoInsideTorvaVexEnabledUseCase = get(),
        rideCdpEventLogger = get(),
        reportServiceOnboardingDisplayUseCase = get(),
        serviceOnboardingDisplaySession = get(),
    )

private fun Scope.provideDefaultGateway(parameters: ParametersHolder) = get<TorvaVexPauseState>()

/**
 * AppStateRepository.state is read once, each time this factory runs, and handed to
 * CoroutineTorvaVexRetry.
 */
private fun Scope.createPriceState(parameters: ParametersHolder): TorvaVexController = run {
    CoroutineTorvaVexRetry(
        get<AppStateRepository>().state,
        get()
    )
}

private fun Scope.createServerExceptionParser(parameters: ParametersHolder): TorvaVexServerExceptionParserUseCase = run {
    TorvaVexServerExceptionParserUseCase(get())
}

private fun Scope.createDefaultHandler(parameters: ParametersHolder): StepManager {
    return StepManager()
}

private fun Scope.createTorvaVexErrorHandler(parameters: ParametersHolder): TorvaVexErrorParser {
    return TorvaVexErrorParser(get())
}

private fun Scope.createTorvaVexTracker(parameters: ParametersHolder): GetTorvaVexCreditAvailability {
    return GetTorvaVexCreditAvailability(get(), get())
}

private fun Scope.createTorvaVexMapper(parameters: ParametersHolder): CanRequestStandardServiceUseCase {
    return CanRequestStandardServiceUseCase(get())
}

private fun Scope.createTorvaVexStateMapper(parameters: ParametersHolder): GetTorvaVexDtoUseCase {
    return GetTorvaVexDtoUseCase(get(), get())
}

private fun Scope.createTorvaVexRouteMapper(parameters: ParametersHolder): Intersection =
    Intersection(get())


private fun Scope.provideDefaultConfig(parameters: ParametersHolder) = PreviewDisplayId()

// The in-memory cache singleton also serves as the params holder.
private fun Scope.provideTorvaVexConfig(parameters: ParametersHolder) =
    get<InMemoryTorvaVexCacheRepository>() as TorvaVexParamsHolder

private fun Scope.createTorvaVexSource(parameters: ParametersHolder): TorvaVexApiImpl =
    TorvaVexApiImpl(
        apiService = get()
    )

/**
 * The type argument is explicit, so the IntTask definition is the one used.
 */
private fun Scope.createTorvaVexProvider(parameters: ParametersHolder): AttachmentHandler {
    return AttachmentHandler(
        get<IntTask>()
    )
}

private fun Scope.createTorvaVexUseCase(parameters: ParametersHolder): DispatcherProvider {
    return SelectedServiceTorvaVexSource(
        selectedServiceTorvaVexRepository = get()
    )
}

private fun Scope.createTorvaVexCalculator(parameters: ParametersHolder): ServiceIconUrlFlowUseCase {
    return ServiceIconUrlFlowUseCase(
        getSelectedServiceTorvaVex = get(),
        torvaVexConfigDataStore = get(),
        getRideUseCase = get()
    )
}

private fun Scope.createTorvaVexLoader(parameters: ParametersHolder): SetSelectedServiceTorvaVexUseCase {
    return SetSelectedServiceTorvaVexUseCase(
        selectedServiceTorvaVexRepository = get()
    )
}
