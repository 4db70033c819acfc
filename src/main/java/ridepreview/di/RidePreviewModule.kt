package ridepreview.di

import app.datetime.PrebookDatePickerBottomSheetViewModel as PrebookDatePickerWheelViewModel
import app.ride.ui.PreviewDisplayId
import app.ridepreview.navigation.RidePreviewNavigator2
import app.ridepreview.navigation.RidePreviewViewModel as RidePreviewNavigator2Impl
import app.ridepreview.navigation.StepManager
import app.belvavik.RidePreviewApi
import app.garnorel.CoroutineRidePreviewRetry
import app.garnorel.RidePreviewController
import ridepreviewscreen.SelectedServiceLogger as AttachmentHandler
import ridepreviewscreen.RidePreviewPauseStore as CoRiderDisplay
import ridepreviewscreen.RidePreviewParamsUpdater as DebitState
import app.ixdadex.GetRidePreviewDtoUseCase
import app.ixdadex.GetRidePreviewParamsUseCase
import app.ixdadex.GetRidePreviewUseCase
import app.map.model.Intersection
import app.ixdadex.RidePreviewErrorParser
import app.ixdadex.RidePreviewEventLogger
import ridepreviewscreen.SelectedServiceWriter as SelectedServicePreviewSetter
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.ride.preview.RidePreviewCacheRepository
import app.ride.preview.RidePreviewOnboardingRepository
import ridepreview.RideCategoryNotFoundLogger
import ridepreview.RidePreviewServiceResolver
import ridepreview.usecase.GetSelectedServiceRidePreviewUseCase
import ridepreview.usecase.GetSelectedServiceRidePreviewUseCaseImpl
import app.garrevel.RidePreviewApiImpl
import app.garrevel.RidePreviewParamsHolder
import app.ride.preview.RidePreviewPauseState
import app.ride.preview.SelectedRidePreviewStore as SelectedRidePreviewHolder
import app.garrevel.SelectedRidePreviewHolderImpl
import app.jalveZa.PrebookTermsAndConditionsViewModel
import cancelprebook.CancelPrebookDialogViewModel
import app.state4.UpdateEventSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ride.preview.guide.RidePreviewGuideViewModel
import ride.request2.RideCommand
import ridepreview.creditavailability.GetRidePreviewCreditAvailability
import ridepreview.mapping.RidePreviewMapper
import ridepreview.usecase.CanRequestStandardServiceUseCase
import ridepreview.usecase.DispatcherProvider
import ridepreview.usecase.GetPreBookConfigUseCase as GetPrebookConfigUseCase
import ridepreview.usecase.RequestPrebookRideUseCase
import ridepreview.usecase.SelectedServiceRidePreviewSource
import ridepreview.usecase.ServiceIconUrlFlowUseCase
import ridepreview.usecase.SetSelectedServiceRidePreviewUseCase
import taxi.tap30.passenger.ridepreview.domain.usecase.RidePreviewServerExceptionParserUseCase
import app.visibility.AppStateRepository
import task.IntTask

fun newRidePreviewModule() = module {
    registerRidePreviewDefinitions()
}

private fun Module.registerRidePreviewDefinitions() {
    single { createRidePreviewSource(it) } binds arrayOf(RidePreviewApi::class, RidePreviewOnboardingRepository::class)
    factory { get<retrofit2.Retrofit>().create(app.ridepreview.api.RidePreviewApi::class.java) }
    factory<AttachmentHandler> { createRidePreviewProvider(it) }

    viewModel { createRidePreviewViewModel(it) }
    // Bindings the view model's constructor asks for by type.
    factory { ridepreviewscreen.SelectedServiceLogger(get()) }
    factory { ridepreviewscreen.RidePreviewParamsUpdater(get()) }
    factory { ridepreview.usecase.ShahkarErrorDialogDismissedLogUseCase(get()) }
    factory { metadata.GetRidePreviewRequestMetadataUseCase(get(), get()) }
    // One pause state and one display id per Koin container, shared by everyone who asks.
    single { app.ride.preview.RidePreviewPauseState() }
    single { ridepreview.RideDisplayId() }
    viewModel {
        RidePreviewGuideViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Registered under its concrete type so that provideRidePreviewConfig can fetch it. It must
    // stay a single, or the params holder and the cache would be different objects.
    single { InMemoryRidePreviewCacheRepository() } bind RidePreviewCacheRepository::class
    factory { RidePreviewServiceResolver(get(), get()) }
    factory { RideCategoryNotFoundLogger(get()) }
    // One PreviewDisplayId is created per Koin container and reused by every view model that asks
    // for it.
    single<PreviewDisplayId> { provideDefaultConfig(it) }

    single<RidePreviewParamsHolder> { provideRidePreviewConfig(it) }
    factory<GetRidePreviewParamsUseCase> { GetRidePreviewParamsUseCase(get()) }

    factory<DebitState> { DebitState(get()) }

    factory<RidePreviewMapper> {
        RidePreviewMapper(get(), get())
    }
    factory<RidePreviewEventLogger> {
        RidePreviewEventLogger(get(), get())
    }

    factory<GetRidePreviewUseCase> {
        GetRidePreviewUseCase(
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
        CancelPrebookDialogViewModel(get(), get(), get())
    }

    // The registered type is DispatcherProvider, but the instance is a
    // SelectedServiceRidePreviewSource. Callers must request DispatcherProvider to get it.
    factory<DispatcherProvider> { createRidePreviewUseCase(it) }

    // Bound as RideCommand and as its own type (the finding sheet asks for ServiceIconUrlFlowUseCase).
    factory { createRidePreviewCalculator(it) } bind RideCommand::class

    factory { createRidePreviewLoader(it) } bind SelectedServicePreviewSetter::class
    factory<GetSelectedServiceRidePreviewUseCase> { GetSelectedServiceRidePreviewUseCaseImpl(get()) }

    // Both SelectedServiceRidePreviewSource and SetSelectedServiceRidePreviewUseCase read this one
    // holder. As a factory, values set through one would not be seen by the other.
    single<SelectedRidePreviewHolder> { provideDefaultRepository(it) }

    // This is a single, but StepManager below is a factory. The navigator therefore keeps the one
    // StepManager resolved when it was created, while other consumers get fresh ones.
    single<RidePreviewNavigator2> { provideRidePreviewDependencies(it) }

    // Registered as a single, so every CoRiderDisplay consumer shares one RidePreviewPauseState.
    single<CoRiderDisplay> { provideDefaultGateway(it) }

    factory<RidePreviewController> {
        createPriceState(it)
    }

    factory<RidePreviewServerExceptionParserUseCase> {
        createServerExceptionParser(it)
    }

    factory<StepManager> { createDefaultHandler(it) }

    factory<RidePreviewErrorParser> { createRidePreviewErrorHandler(it) }

    factory<GetRidePreviewCreditAvailability> { createRidePreviewTracker(it) }
    factory<CanRequestStandardServiceUseCase> { createRidePreviewMapper(it) }
    // Shared so that every consumer, including the view model, sees the same event source
    // instance.
    single<UpdateEventSource> { UpdateEventSource() }
    factory<GetRidePreviewDtoUseCase> { createRidePreviewStateMapper(it) }
    factory<Intersection> { createRidePreviewRouteMapper(it) }
}

/**
 * Every provider here ignores its parameters, so values passed to get or viewModel have no effect.
 */
private fun Scope.provideDefaultRepository(parameters: ParametersHolder): SelectedRidePreviewHolder {
    return SelectedRidePreviewHolderImpl()
}

private fun Scope.provideRidePreviewDependencies(parameters: ParametersHolder) = run {
    RidePreviewNavigator2Impl(
        hintsDataStore = get(),
        ridePreviewConfigDataStore = get(),
        stepManager = get(),
        getApplicationServiceTypeUseCase = get(),
    )
}

/**
 * All arguments are resolved from the container when the view model is created, so each of these
 * types needs a definition in a loaded module.
 */
private fun Scope.createRidePreviewViewModel(parameters: ParametersHolder): ridepreview.viewmodel.RidePreviewViewModel =
    ridepreview.viewmodel.RidePreviewViewModel(
        appStateRepository = get(),
        ridePreviewSelectedServiceEventLoggerUseCase = get(),
        getRidePreviewUseCase = get(),
        errorParser = get(),
        hintsDataStore = get(),
        coroutineDispatcherProvider = get(),
        getAppConfigUseCase = get(),
        walkingRepository = get(),
        ridePreviewNavigator = get(),
        setSelectedServiceRidePreview = get(),
        ridePreviewScreenState = get(),
        getRidePreviewParamsUseCase = get(),
        setRidePreviewParamUseCase = get(),
        mainEventActionLogger = get(),
        getApplicationServiceType = get(),
        shahkarLoggerUseCase = get(),
        shahkarErrorDialogDismissLoggerUseCase = get(),
        ridePreviewUpdateRepository = get(),
        getRidePreviewRequestMetadata = get(),
        getSelectedRiderUseCase = get(),
        inMemoryRidePreviewCacheRepository = get(),
        getPrebookSelectedDateFlowUseCase = get(),
        setPrebookTimeUseCase = get(),
        ssnAuthorizationUseCaseInterface = get(),
        isPrebookOnboardingBadgeVisibleUseCase = get(),
        seenPrebookOnboardingBadgeUseCase = get(),
        userEventLogger = get(),
        isRfoInsideRidePreviewEnabledUseCase = get(),
        rideCdpEventLogger = get(),
        reportServiceOnboardingDisplayUseCase = get(),
        serviceOnboardingDisplaySession = get(),
    )

private fun Scope.provideDefaultGateway(parameters: ParametersHolder) = get<RidePreviewPauseState>()

/**
 * AppStateRepository.state is read once, each time this factory runs, and handed to
 * CoroutineRidePreviewRetry.
 */
private fun Scope.createPriceState(parameters: ParametersHolder): RidePreviewController = run {
    CoroutineRidePreviewRetry(
        get<AppStateRepository>().state,
        get()
    )
}

private fun Scope.createServerExceptionParser(parameters: ParametersHolder): RidePreviewServerExceptionParserUseCase = run {
    RidePreviewServerExceptionParserUseCase(get())
}

private fun Scope.createDefaultHandler(parameters: ParametersHolder): StepManager {
    return StepManager()
}

private fun Scope.createRidePreviewErrorHandler(parameters: ParametersHolder): RidePreviewErrorParser {
    return RidePreviewErrorParser(get())
}

private fun Scope.createRidePreviewTracker(parameters: ParametersHolder): GetRidePreviewCreditAvailability {
    return GetRidePreviewCreditAvailability(get(), get())
}

private fun Scope.createRidePreviewMapper(parameters: ParametersHolder): CanRequestStandardServiceUseCase {
    return CanRequestStandardServiceUseCase(get())
}

private fun Scope.createRidePreviewStateMapper(parameters: ParametersHolder): GetRidePreviewDtoUseCase {
    return GetRidePreviewDtoUseCase(get(), get())
}

private fun Scope.createRidePreviewRouteMapper(parameters: ParametersHolder): Intersection =
    Intersection(get())


private fun Scope.provideDefaultConfig(parameters: ParametersHolder) = PreviewDisplayId()

// The in-memory cache singleton also serves as the params holder.
private fun Scope.provideRidePreviewConfig(parameters: ParametersHolder) =
    get<InMemoryRidePreviewCacheRepository>() as RidePreviewParamsHolder

private fun Scope.createRidePreviewSource(parameters: ParametersHolder): RidePreviewApiImpl =
    RidePreviewApiImpl(
        apiService = get()
    )

/**
 * The type argument is explicit, so the IntTask definition is the one used.
 */
private fun Scope.createRidePreviewProvider(parameters: ParametersHolder): AttachmentHandler {
    return AttachmentHandler(
        get<IntTask>()
    )
}

private fun Scope.createRidePreviewUseCase(parameters: ParametersHolder): DispatcherProvider {
    return SelectedServiceRidePreviewSource(
        selectedServiceRidePreviewRepository = get()
    )
}

private fun Scope.createRidePreviewCalculator(parameters: ParametersHolder): ServiceIconUrlFlowUseCase {
    return ServiceIconUrlFlowUseCase(
        getSelectedServiceRidePreview = get(),
        ridePreviewConfigDataStore = get(),
        getRideUseCase = get()
    )
}

private fun Scope.createRidePreviewLoader(parameters: ParametersHolder): SetSelectedServiceRidePreviewUseCase {
    return SetSelectedServiceRidePreviewUseCase(
        selectedServiceRidePreviewRepository = get()
    )
}
