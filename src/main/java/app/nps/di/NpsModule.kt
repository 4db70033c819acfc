/*
 * Builds the Koin module for the NPS and ride rating feature, binding its rating-state objects,
 * use cases and view models. Most bindings hand off to the top-level functions below, which fetch
 * dependencies with scope.get and, for view models, read caller-supplied arguments by position
 * from the ParametersHolder. Bindings declared with single keep one instance per Koin container,
 * so RateRideUseCase, RideRatingCompleter and ActiveRatingConsumer are shared by everything that
 * asks for them. Bindings declared with factory build a new object on every request.
 */
package app.nps.di

import analytics4.AnalyticsEventLogger
import app.config8.AppConfigRepository
import app.ride.analytics.RideCdpTracker
import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import ride.notification.AppNotifier
import nps.details.GetNpsRideDetails
import nps.details.NpsRideDetailsViewModel
import app.nps.subreason.SubReasonViewModel
import app.nps.ui.NpsFeedbackViewModel
import app.nps.ui.NpsLoyaltyViewModel
import app.nps.ui.NpsScreenViewModel
import app.nps.ui.NpsTipViewModel
import app.nps.ui.SubmitRatingAndTipUseCase
import app.payment2.PaymentMethodMapper
import app.question.GetInNpsQuestionUseCase
import app.rating.nps.ActiveRatingProvider
import activerating.ActiveRatingRepository
import app.rating.nps.ActiveRatingUpdater
import app.rating.nps.ActiveRatingConsumer
import app.rating.nps.NpsRateEventLogger
import app.rating.nps.RateRideUseCase
import app.rating.nps.RatingQuestionMapper
import app.rating.nps.RideRatingCompleter
import ratingreason.RatingReasonItem
import ride.mapping2.GetTippingInfoFlow
import app.question.SubmitRideQuestionUseCase
import ride.history2.RideHistoryDetailSource
import app.ride3.RideRatingGate
import app.ride3.RideRatingStatusSetter
import app.ride3.ClearRideRatingUseCase
import app.rating.RatingPromptViewModel
import app.state4.RideRepository
import app.service.AppServiceProvider
import location4.LocationProvider2
import task.IntTask
import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetRideUseCase
import app.architecture.AppScope
import app.tip.SubmitTipUseCase
import loyalty.LoyaltyScoreUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin resolves definitions only when something asks for them, so the order of declarations inside
 * this block does not need to follow the dependency order.
 */
fun npsModule(): Module = module {
    // region NPS & Rating Engine

    factory<ActiveRatingUpdater> { args -> createSyncService(scope = this, params = args) }

    // The bind clause registers this definition under a second type,
    // activerating.ActiveRatingProvider, as well as the imported app.rating.nps one. A request for
    // either type runs createAlternateSyncService and gets a new instance.
    factory<ActiveRatingProvider> { args -> createAlternateSyncService(scope = this, params = args) } bind activerating.ActiveRatingProvider::class
    // factoryOf builds RideRatingGate through its constructor, and Koin resolves each constructor
    // parameter with get().
    factoryOf(::RideRatingGate)
    // The store rating prompt the NPS graph opens (General.AppStoreRating) and its two use cases.
    factoryOf(::RideRatingStatusSetter)
    factoryOf(::ClearRideRatingUseCase)
    // This view model is also built through its constructor, so each of its constructor parameters
    // must have a definition Koin can find.
    factoryOf(::RatingPromptViewModel)

    // Because this is single, provideStorage runs at most once per container, and every
    // SubmitRatingAndTipUseCase receives the same RateRideUseCase.
    single<RateRideUseCase> { args -> provideStorage(scope = this, params = args) }

    // This is a single instance shared by SubmitRatingAndTipUseCase and NpsRideDetailsViewModel.
    // The NpsRateEventLogger it captures is therefore fixed for the container's lifetime, even
    // though that logger is bound as a factory.
    single<RideRatingCompleter> { args -> provideAppRepository(scope = this, params = args) }

    factory<RatingQuestionMapper> { args -> provideDataSource(scope = this, params = args) }

    factory<NpsRateEventLogger> { args -> provideCacheSource(scope = this, params = args) }

    // endregion

    // region Helpers

    factory<PaymentMethodMapper> { args -> provideDefaultConfig(scope = this, params = args) }

    // endregion

    // region Use cases and view models

    factoryOf(::GetNpsRideDetails)

    // Each request gets a new use case, but the RateRideUseCase and RideRatingCompleter inside it
    // are the shared singles.
    factory<SubmitRatingAndTipUseCase> { args -> provideScreenModel(scope = this, params = args) }

    // Callers must pass the ride ID as a String at parameter index 0, for example
    // parametersOf(rideId). Without it, createSessionViewModel fails.
    factory<NpsScreenViewModel> { args -> createSessionViewModel(scope = this, params = args) }

    factory<NpsRideDetailsViewModel> { args -> createCheckoutViewModel(scope = this, params = args) }

    // There is one consumer per container, so every NpsScreenViewModel reads the same
    // ActiveRatingConsumer.
    single<ActiveRatingConsumer> { args -> provideSyncHandler(scope = this, params = args) }

    // This view model expects a String initial score at parameter index 0.
    factory<NpsLoyaltyViewModel> { args -> createDetailViewModel(scope = this, params = args) }

    factory<NpsFeedbackViewModel> { args -> createListViewModel(scope = this, params = args) }

    // This view model expects two parameters, a String ride ID at index 0 and a StateFlow<Int?> at
    // index 1.
    factory<NpsTipViewModel> { args -> createEditViewModel(scope = this, params = args) }

    // This view model expects a RatingReasonItem.TextItem at parameter index 0.
    factory<SubReasonViewModel> { args -> createHistoryViewModel(scope = this, params = args) }

    // endregion
}

/**
 * The mapper is built from the RideRepository only, and params is ignored.
 */
@PublishedApi internal fun provideDataSource(scope: Scope, params: ParametersHolder): RatingQuestionMapper {
    val rideRepository = scope.get<RideRepository>()
    return RatingQuestionMapper(rideRepository)
}

/**
 * The IntTask from the scope is passed as the logger's single constructor argument.
 */
@PublishedApi internal fun provideCacheSource(scope: Scope, params: ParametersHolder): NpsRateEventLogger {
    val getUserId = scope.get<IntTask>()
    return NpsRateEventLogger(
        getUserId,
    )
}

/**
 * The mapper has no dependencies, so each request just constructs a new one.
 */
@PublishedApi internal fun provideDefaultConfig(scope: Scope, params: ParametersHolder): PaymentMethodMapper {
    return PaymentMethodMapper()
}

/**
 * The retrieval order here does not match the constructor order. rideRatingGate is passed third
 * and getRide sixth, so reorder the arguments only against the constructor signature.
 */
@PublishedApi internal fun provideScreenModel(scope: Scope, params: ParametersHolder): SubmitRatingAndTipUseCase {
    val appScope = scope.get<AppScope>()
    val rateRide = scope.get<RateRideUseCase>()
    val getRide = scope.get<GetRideUseCase>()
    val rideRatingCompleter = scope.get<RideRatingCompleter>()
    val rideRatingGate = scope.get<RideRatingGate>()
    val cdpTracker = scope.get<RideCdpTracker>()
    val submitTip = scope.get<SubmitTipUseCase>()
    return SubmitRatingAndTipUseCase(
        appScope,
        rateRide,
        rideRatingGate,
        rideRatingCompleter,
        submitTip,
        getRide,
        cdpTracker,
    )
}

/**
 * The ride ID is read positionally at index 0. The value called getQuestion is the
 * RatingQuestionMapper factory instance, while npsState is the shared ActiveRatingConsumer.
 */
@PublishedApi internal fun createSessionViewModel(scope: Scope, params: ParametersHolder): NpsScreenViewModel {
    val rideID: String = params.elementAt(0, String::class)
    val getQuestion = scope.get<RatingQuestionMapper>()
    val submitRatingAndTip = scope.get<SubmitRatingAndTipUseCase>()
    val errorMessageParser = scope.get<ErrorMessageParser>()
    val analyticsLogger = scope.get<AnalyticsEventLogger>()
    val npsState = scope.get<ActiveRatingConsumer>()
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return NpsScreenViewModel(rideID, getQuestion, submitRatingAndTip, errorMessageParser, analyticsLogger, npsState, coroutineDispatchers)
}

/**
 * Index 0 must hold a String, which is passed to the view model as parentId. Every other
 * dependency comes from the scope, including the shared RideRatingCompleter.
 */
@PublishedApi internal fun createCheckoutViewModel(scope: Scope, params: ParametersHolder): NpsRideDetailsViewModel {
    val parentId: String = params.elementAt(0, String::class)
    val getRideDetails = scope.get<GetNpsRideDetails>()
    val getRide = scope.get<GetRideUseCase>()
    val timeAssistant = scope.get<TimeAssistant>()
    val getConfig = scope.get<GetAppConfigUseCase>()
    val rideRatingCompleter = scope.get<RideRatingCompleter>()
    val analyticsLogger = scope.get<AnalyticsEventLogger>()
    val locationProvider = scope.get<LocationProvider2>()
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return NpsRideDetailsViewModel(parentId, getRideDetails, getRide, timeAssistant, getConfig, rideRatingCompleter, analyticsLogger, locationProvider, coroutineDispatchers)
}

/**
 * This function fetches the same ActiveRatingRepository and AppServiceProvider as
 * createAlternateSyncService but builds an ActiveRatingUpdater, and it runs once per request.
 */
@PublishedApi internal fun createSyncService(scope: Scope, params: ParametersHolder): ActiveRatingUpdater {
    val ratingRepository = scope.get<ActiveRatingRepository>()
    val appServiceProvider = scope.get<AppServiceProvider>()
    return ActiveRatingUpdater(ratingRepository, appServiceProvider)
}

/**
 * The built object serves both types bound at the definition above.
 */
@PublishedApi internal fun createAlternateSyncService(scope: Scope, params: ParametersHolder): ActiveRatingProvider {
    val ratingRepository = scope.get<ActiveRatingRepository>()
    val appServiceProvider = scope.get<AppServiceProvider>()
    return ActiveRatingProvider(ratingRepository, appServiceProvider)
}

/**
 * The consumer wraps only the ActiveRatingRepository and is created once, through the single
 * binding.
 */
@PublishedApi internal fun provideSyncHandler(scope: Scope, params: ParametersHolder): ActiveRatingConsumer {
    val ratingRepository = scope.get<ActiveRatingRepository>()
    return ActiveRatingConsumer(
        ratingRepository,
    )
}

/**
 * The initial score arrives as a String at index 0, not as a number.
 */
@PublishedApi internal fun createDetailViewModel(scope: Scope, params: ParametersHolder): NpsLoyaltyViewModel {
    val initialScore: String = params.elementAt(0, String::class)
    val loyaltyScore = scope.get<LoyaltyScoreUseCase>()
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return NpsLoyaltyViewModel(initialScore, loyaltyScore, coroutineDispatchers)
}

/**
 * The rating session ID at index 0 is the only caller-supplied value, and everything else is
 * resolved from the scope.
 */
@PublishedApi internal fun createListViewModel(scope: Scope, params: ParametersHolder): NpsFeedbackViewModel {
    val ratingSessionID: String = params.elementAt(0, String::class)
    val getInNpsQuestion = scope.get<GetInNpsQuestionUseCase>()
    val submitRideQuestion = scope.get<SubmitRideQuestionUseCase>()
    val appConfigRepository = scope.get<AppConfigRepository>()
    val analyticsLogger = scope.get<AnalyticsEventLogger>()
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return NpsFeedbackViewModel(ratingSessionID, getInNpsQuestion, submitRideQuestion, appConfigRepository, analyticsLogger, coroutineDispatchers)
}

/**
 * Takes two parameters in this order: the String ride ID at index 0, then the screen's rating flow
 * at index 1.
 */
@PublishedApi internal fun createEditViewModel(scope: Scope, params: ParametersHolder): NpsTipViewModel {
    val rideID: String = params.elementAt(0, String::class)
    // Generic erasure means the Int? element type of the flow is not checked when this parameter
    // is read.
    val ratingFlow: StateFlow<Int?> = params.get(1)
    val getTippingInfo = scope.get<GetTippingInfoFlow>()
    val getAppConfig = scope.get<GetAppConfigUseCase>()
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return NpsTipViewModel(rideID, ratingFlow, getTippingInfo, getAppConfig, coroutineDispatchers)
}

@PublishedApi internal fun createHistoryViewModel(scope: Scope, params: ParametersHolder): SubReasonViewModel {
    // The caller must pass the selected TextItem at index 0. elementAt with
    // RatingReasonItem.TextItem::class expects that exact subtype.
    val subReasoned: RatingReasonItem.TextItem = params.elementAt(0, RatingReasonItem.TextItem::class)
    val coroutineDispatchers = scope.get<CoroutineDispatcherProvider>()
    return SubReasonViewModel(subReasoned, coroutineDispatchers)
}

/**
 * This function is reached only through the single binding, so every consumer of RateRideUseCase
 * shares the RideRepository captured here.
 */
@PublishedApi internal fun provideStorage(scope: Scope, params: ParametersHolder): RateRideUseCase {
    val rideRepository = scope.get<RideRepository>()
    return RateRideUseCase(rideRepository)
}

/**
 * The three dependencies are fetched once, when the single RideRatingCompleter is first requested,
 * and are then held for the container's lifetime.
 */
@PublishedApi internal fun provideAppRepository(scope: Scope, params: ParametersHolder): RideRatingCompleter {
    val rateEventLogger = scope.get<NpsRateEventLogger>()
    val appNotifier = scope.get<AppNotifier>()
    val ratingRepository = scope.get<ActiveRatingRepository>()
    return RideRatingCompleter(rateEventLogger, appNotifier, ratingRepository)
}
