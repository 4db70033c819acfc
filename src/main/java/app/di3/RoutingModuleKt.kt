/*
 * Builds the Koin dependency graph for the routing and navigation screens: view models, route and
 * trip CSAT API clients, the location, route, voice and annotation use cases, and the repositories
 * behind them. View models are created per owner. Use cases and API clients are factories, so they
 * are rebuilt on every resolution. Repositories are singletons, so every freshly built use case
 * reaches the same long-lived instance. Resolution is lazy, so declaration order carries no
 * meaning, but every constructor parameter must find a definition among the loaded modules when an
 * instance is first requested.
 */
package app.di3

import csat.SubmitCsatUseCase as AnnotationCompositeUseCase
import annotation.usecase.GetLatestPreviousStepNotificationUseCase
import annotation.usecase.GetLatestTraveledDistanceUseCase
import annotation.usecase.GetNearestTriggerableAnnotatorUseCase
import annotation.usecase.GetSegmentAnnotatorsFlowUseCase
import annotation.usecase.IncidentInfoProvider
import annotation.usecase.MarkAnnotatorAsTriggeredUseCase
import annotation.usecase.PendingConfirmationUseCase
import annotation.usecase.SetLatestSegmentAnnotatorDataUseCase
import annotation.usecase.SetSegmentAnnotatorsUseCase
import app.api.request.RequestExecutor
import app.eta.tooltip.IncidentMapMarkersUseCase
import app.location.update.GetDenoisedNavigationLocationUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.navigation.format.DistanceFormatter
import app.navigation.format.DurationFormatter
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetActiveRouteGeometryUseCase
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase
import app.navigation.format.GetEnhancedBearingUseCase
import app.navigation.format.GetMatchedLocationUseCase
import app.navigation.format.GetOnRouteMatchedLocationUseCase
import app.navigation.format.GetOriginRoutingLocationUseCase
import app.navigation.format.GetRemainingRouteGeometryUseCase
import app.navigation.format.GetRouteDistanceUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.format.GetRoutingLocationStatusUseCase
import app.navigation.format.GetRoutingStateUseCase
import app.navigation.format.ObserveNavigationLocation
import app.navigation.format.GetActiveTripIdUseCase as RoutingTextProvider
import app.navigation.format.SetActiveRouteIndexUseCase
import app.navigation.format.SetDestinationUseCase
import app.navigation.format.SetMatchedLocationUseCase
import app.navigation.format.SetOnRouteMatchedLocationUseCase
import app.navigation.format.SetOriginUseCase
import app.navigation.format.SetRawLocationUseCase
import app.navigation.format.SetRemainingRouteGeometryUseCase
import app.navigation.format.SetRoutingStateUseCase
import app.navigation.format.SetRoutingStatusUseCase
import app.navigation.format.SwapOriginAndDestinationUseCase
import app.navigation.format.TurnIconResolver
import app.navigation.format.ValueSelector
import app.navigation.voice.ClearRouteVoicesUseCase
import app.navigation.voice.FetchLocalNextStepsVoicesUseCase
import app.navigation.voice.FetchNextStepsVoicesUseCase
import app.navigation.voice.FetchRemoteNextStepsVoicesUseCase
import app.navigation.voice.GetAllStepsVoicesUseCase
import app.navigation.voice.GetLocalVoiceNeededInfosUseCase
import app.navigation.voice.GetLocalVoicesUseCase
import app.navigation.voice.GetNextStepsVoiceInfoUseCase
import app.navigation.voice.GetNextStepsVoiceNeededInfosUseCase
import app.navigation.voice.GetRemoteVoiceNeededInfosUseCase
import app.navigation.voice.GetRemoteVoicesUseCase
import app.navigation.voice.GetStepVoicesUseCase
import app.navigation.voice.MarkVoiceAsPlayedUseCase
import app.navigation.voice.NextAnnotatorNotificationSelector
import app.navigation.voice.NextStepVoicePlayer
import app.navigation.voice.StepNotificationsUseCase
import app.navigation.voice.UpdateLocalVoicesUseCase
import app.navigation.voice.UpdateRemoteVoicesUseCase
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.route.annotator.RoutingRepositoryImp
import app.route.annotator.SegmentAnnotatorStore
import app.bellaza.routing.RoutingCameraConfigViewModel
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.settings.usecase.GetAirPollutionPlanFlowUseCase
import app.settings.usecase.GetTrafficPlanFlowUseCase
import app.settings.usecase.UpdateSettingsPlansUseCase
import app.text4.TextProvider
import app.voice.VoiceStorage as LoggerHolder
import app.voice.VoiceFileStorage
import app.voice3.VoiceInstructionsApi
import app.voice3.VoiceInstructionsApiImpl as VoiceInstructionsData
import app.voice3.VoiceInstructionsService
import app.voice3.VoiceInstructionsServiceImpl as VoiceInstructionsStore
import csat.CsatViewModel
import dispatchers.DispatcherProvider
import wb.ExitRoutingConfirmationViewModel
import journey.usecase.GetPipModeStateUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import incidents.AnnotationIncidentRepository
import csat.domain.TripCsatSubmitter as ApiSession
import app.navigation.repository.RoutingRepository
import route3.GrpcRouteApi
import route3.GrpcRouteApiImp
import route3.ReaderSource
import route3.RouteApiImp
import tripcsat.TripCsatSubmitterImpl as ApiSessionImpl
import step.voices.RouteVoiceRepositoryImpl
import trip.csat2.TripCsatGrpcClient
import trip.csat2.TripCsatRemoteDataSource
import trip.csat2.TripCsatRepository
import trip.csat2.TripCsatRestClient
import usecase.MarkAnnotationConfirmationRespondedUseCase
import usecase.SendCrowdsourcingConfirmationUseCase
import voice2.VoiceRepository

/**
 * The application's Koin setup must load this module for any definition below to exist. Building
 * it only records definitions and creates no instances, because none of the singletons is marked
 * to be created at start.
 */
public val routingModule: Module = module { declareRoutingModules() }

/**
 * Declared as an extension on Module so the module lambda stays a single call. Each statement
 * registers one definition on the receiver.
 */
private fun Module.declareRoutingModules() {
    // viewModelOf resolves each constructor parameter by its declared type when the view model is
    // created. A parameter added to ExitRoutingConfirmationViewModel or CsatViewModel therefore
    // needs no change here, as long as its type has a definition somewhere in the container.
    viewModelOf(::ExitRoutingConfirmationViewModel)
    viewModelOf(::CsatViewModel)
    // An explicit lambda binds each named constructor argument to a type chosen here, so adding,
    // removing or retyping a RoutingViewModel parameter means editing this call or it will not
    // compile. Some requested types have no definition in this module, for example
    // DispatcherProvider, RequestExecutor, ValueLoader, ActionExecutor and GetPipModeStateUseCase.
    // Creating the view model throws at that point unless another loaded module provides them.
    viewModel {
        // Each get(Type::class, null, null) passes no qualifier and no parameters, so Koin returns
        // the unqualified definition for that type. That is a fresh instance for the factory use
        // cases below. Argument names need not match the requested type. For example,
        // getActiveTripIdUseCase receives TextProvider, which resolves only through the bind on
        // RoutingTextProvider further down. Removing that bind breaks this lookup at runtime, not
        // at compile time.
        RoutingViewModel(
                getRoutesFlowUseCase = get(GetRoutesUseCase::class, null, null),
                synthesizeDistanceUseCase = get(DistanceFormatter::class, null,
                                null),
                synthesizeDurationUseCase = get(DurationFormatter::class, null,
                                null),
                getTurnIconUseCase = get(TurnIconResolver::class, null,
                                null),
                fetchRoutesUseCase = get(FetchRoutesUseCase::class, null,
                                null),
                getRoutingDestinationFlowUseCase =
                        get(GetDestinationRoutingLocationUseCase::class,
                                        null, null),
                setRoutingDestinationUseCase =
                        get(SetDestinationUseCase::class, null, null),
                getActiveRouteIndexFlowUseCase =
                        get(GetActiveRouteIndexUseCase::class, null,
                                        null),
                getTrafficPlanFlowUseCase =
                        get(GetTrafficPlanFlowUseCase::class, null, null),
                getAirPollutionPlanFlowUseCase =
                        get(GetAirPollutionPlanFlowUseCase::class, null,
                                        null),
                updateSettingsPlansUseCase =
                        get(UpdateSettingsPlansUseCase::class, null, null),
                getRoutingStateFlowUseCase =
                        get(GetRoutingStateUseCase::class, null, null),
                updateRoutingStateUseCase =
                        get(SetRoutingStateUseCase::class, null, null),
                findShouldShownIncidentUseCase =
                        get(IncidentInfoProvider::class, null, null),
                getIncidentMapMarkersUseCase =
                        get(IncidentMapMarkersUseCase::class, null, null),
                getPipModeStateFlowUseCase =
                        get(GetPipModeStateUseCase::class, null, null),
                markAnnotationConfirmationRespondedUseCase =
                        get(MarkAnnotationConfirmationRespondedUseCase::class,
                                        null, null),
                sendCrowdsourcingConfirmationUseCase =
                        get(SendCrowdsourcingConfirmationUseCase::class,
                                        null, null),
                getActiveTripIdUseCase = get(TextProvider::class, null, null),
                getDenoisedNavigationLocationUseCase =
                        get(GetDenoisedNavigationLocationUseCase::class,
                                        null, null),
                getUserLocationFlowUseCase =
                        get(GetUserLocationFlowUseCase::class, null, null),
                getLastAppLogsConfigUseCase = get(ValueLoader::class, null, null),
                addLogActionLoggerUseCase = get(ActionExecutor::class, null, null),
                getAppConfigFlowUseCase = get(RequestExecutor::class, null, null),
                getRouteDistanceUseCase =
                        get(GetRouteDistanceUseCase::class, null, null),
                setRemainingRouteGeometryUseCase =
                        get(SetRemainingRouteGeometryUseCase::class, null,
                                        null),
                getRemainingRouteGeometryUseCase =
                        get(GetRemainingRouteGeometryUseCase::class, null,
                                        null),
                getEnhancedBearingUseCase =
                        get(GetEnhancedBearingUseCase::class, null, null),
                setUserRawLocationUseCase =
                        get(SetRawLocationUseCase::class, null, null),
                getUserRawLocationUseCase =
                        get(ObserveNavigationLocation::class, null, null),
                setMatchedLocationUseCase =
                        get(SetMatchedLocationUseCase::class, null, null),
                getMatchedLocationUseCase =
                        get(GetMatchedLocationUseCase::class, null, null),
                setOnRouteMatchedLocationUseCase =
                        get(SetOnRouteMatchedLocationUseCase::class, null,
                                        null),
                setRoutingLocationStatusUseCase =
                        get(SetRoutingStatusUseCase::class, null, null),
                getRoutingLocationStatusUseCase =
                        get(GetRoutingLocationStatusUseCase::class, null,
                                        null),
                coroutineDispatcherProvider = get(DispatcherProvider::class, null,
                                null))
    }
    // RoutingVoiceViewModel is the local alias for the imported HomeViewModel, so this line
    // registers that class with by-type constructor resolution.
    viewModelOf(::RoutingVoiceViewModel)
    viewModelOf(::RoutingCameraConfigViewModel)
    // bind registers the implementation under its interface as well as its own class. A consumer
    // asking for VoiceInstructionsService therefore receives a new VoiceInstructionsStore on every
    // resolution.
    factoryOf(::VoiceInstructionsStore) { bind<VoiceInstructionsService>() }
    factoryOf(::VoiceInstructionsData) { bind<VoiceInstructionsApi>() }
    // ReaderSource and GrpcRouteApi are served by two distinct implementation classes, so a
    // consumer gets one or the other according to the interface type it declares.
    factoryOf(::RouteApiImp) { bind<ReaderSource>() }
    factoryOf(::GrpcRouteApiImp) { bind<GrpcRouteApi>() }
    // The trip CSAT clients follow the same pattern: TripCsatRestClient answers TripCsatRepository
    // and TripCsatGrpcClient answers TripCsatRemoteDataSource. A singleton depending on either one
    // keeps the instance it received at its own creation, because factory scoping applies only per
    // resolution.
    factoryOf(::TripCsatRestClient) { bind<TripCsatRepository>() }
    factoryOf(::TripCsatGrpcClient) { bind<TripCsatRemoteDataSource>() }
    // The routing state, origin, destination and status use cases are factories, so two consumers
    // never share one instance. State that must outlive a single injection cannot sit in their own
    // fields between consumers.
    factoryOf(::SetRoutingStateUseCase)
    factoryOf(::GetRoutingStateUseCase)
    factoryOf(::GetDestinationRoutingLocationUseCase)
    factoryOf(::GetRoutingLocationStatusUseCase)
    factoryOf(::SetDestinationUseCase)
    factoryOf(::SetRoutingStatusUseCase)
    factoryOf(::GetOriginRoutingLocationUseCase)
    factoryOf(::SetOriginUseCase)
    factoryOf(::SwapOriginAndDestinationUseCase)
    factoryOf(::ValueSelector)
    factoryOf(::SetActiveRouteIndexUseCase)
    factoryOf(::GetActiveRouteIndexUseCase)
    factoryOf(::GetActiveRouteGeometryUseCase)
    factoryOf(::FetchRoutesUseCase)
    factoryOf(::GetRouteDistanceUseCase)
    factoryOf(::GetEnhancedBearingUseCase)
    // These are the raw-location writer and reader that RoutingViewModel receives as
    // setUserRawLocationUseCase and getUserRawLocationUseCase.
    factoryOf(::SetRawLocationUseCase)
    factoryOf(::ObserveNavigationLocation)
    factoryOf(::SetMatchedLocationUseCase)
    factoryOf(::GetMatchedLocationUseCase)
    factoryOf(::SetOnRouteMatchedLocationUseCase)
    factoryOf(::GetOnRouteMatchedLocationUseCase)
    factoryOf(::GetRoutesUseCase)
    factoryOf(::GetRemainingRouteGeometryUseCase)
    factoryOf(::SetRemainingRouteGeometryUseCase)
    // The formatters and TurnIconResolver are factories as well, so each RoutingViewModel gets its
    // own instances of them.
    factoryOf(::DistanceFormatter)
    factoryOf(::DurationFormatter)
    factoryOf(::TurnIconResolver)
    factoryOf(::IncidentInfoProvider)
    // Voice, annotation and confirmation use cases are registered by concrete class only.
    // Consumers must request these exact classes, not an interface.
    factoryOf(::GetLocalVoiceNeededInfosUseCase)
    factoryOf(::PendingConfirmationUseCase)
    factoryOf(::GetAllStepsVoicesUseCase)
    factoryOf(::GetLatestTraveledDistanceUseCase)
    factoryOf(::GetNearestTriggerableAnnotatorUseCase)
    factoryOf(::SetLatestSegmentAnnotatorDataUseCase)
    factoryOf(::GetLatestPreviousStepNotificationUseCase)
    factoryOf(::GetSegmentAnnotatorsFlowUseCase)
    // This is the only TextProvider definition in this module. Its instance is what
    // RoutingViewModel's getActiveTripIdUseCase argument resolves to.
    factoryOf(::RoutingTextProvider) { bind<TextProvider>() }
    // AnnotationCompositeUseCase is the local alias for the imported SubmitCsatUseCase. It has no
    // bind, so it is reachable only by that class.
    factoryOf(::AnnotationCompositeUseCase)
    factoryOf(::ClearRouteVoicesUseCase)
    // Next-step voice fetching is split into combined, local and remote use cases. Each is a
    // separate factory with its own instance per injection.
    factoryOf(::FetchNextStepsVoicesUseCase)
    factoryOf(::FetchLocalNextStepsVoicesUseCase)
    factoryOf(::FetchRemoteNextStepsVoicesUseCase)
    factoryOf(::GetNextStepsVoiceNeededInfosUseCase)
    factoryOf(::MarkVoiceAsPlayedUseCase)
    factoryOf(::GetStepVoicesUseCase)
    factoryOf(::GetNextStepsVoiceInfoUseCase)
    factoryOf(::GetRemoteVoicesUseCase)
    factoryOf(::GetRemoteVoiceNeededInfosUseCase)
    factoryOf(::NextAnnotatorNotificationSelector)
    factoryOf(::UpdateLocalVoicesUseCase)
    factoryOf(::UpdateRemoteVoicesUseCase)
    factoryOf(::GetLocalVoicesUseCase)
    factoryOf(::NextStepVoicePlayer)
    factoryOf(::StepNotificationsUseCase)
    factoryOf(::MarkAnnotatorAsTriggeredUseCase)
    factoryOf(::SetSegmentAnnotatorsUseCase)
    // From here on every definition is a singleton: one instance per Koin application, created on
    // first request. Any state these instances hold is seen by all the factory use cases that
    // depend on them, even though those use cases are rebuilt on each injection.
    singleOf(::RouteVoiceRepositoryImpl) { bind<VoiceRepository>() }
    // Requests for RoutingRepository and for RoutingRepositoryImp return the same instance,
    // because bind adds a secondary type rather than replacing the primary one.
    singleOf(::RoutingRepositoryImp) { bind<RoutingRepository>() }
    // All consumers of AnnotationIncidentRepository share this single SegmentAnnotatorStore.
    singleOf(::SegmentAnnotatorStore) { bind<AnnotationIncidentRepository>() }
    // ApiSession and ApiSessionImpl are local aliases of TripCsatSubmitter and
    // TripCsatSubmitterImpl. Every consumer of the interface shares this one instance.
    singleOf(::ApiSessionImpl) { bind<ApiSession>() }
    // LoggerHolder aliases the imported VoiceStorage, so every request for VoiceStorage receives
    // the shared VoiceFileStorage singleton.
    singleOf(::VoiceFileStorage) { bind<LoggerHolder>() }
}
