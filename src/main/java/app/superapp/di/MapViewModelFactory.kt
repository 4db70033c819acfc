/*
 * A Koin factory that builds a new SuperAppViewModel on each invocation. Every constructor
 * dependency is resolved by type from the given scope. Because scope.get throws when no definition
 * exists for a type, a missing binding surfaces when the view model is created, not when the
 * module is declared.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import account3.ProfileSource
import analytics.tracking.AnalyticsEventTracker
import analytics.tracking.TrackIdService
import analytics.tracking.TrackerConfigProvider
import app.analytics5.CrashReporter
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.ride.analytics.RideCdpTracker
import app.ridesuggestionusecase.UpdateRideSuggestionUseCase
import app.service.AppServiceFlowUseCase
import app.service.AppServiceSelector
import app.service.GetAppServiceTypesUseCase
import app.service.StartupExperienceRepository
import app.state3.SourceProvider
import app.state3.StartupCoordinator
import app.superapp.topnav.FastPathConfigProvider
import app.superapp.usecase.AnnouncementBannerTracker
import app.superapp.usecase.ServiceKeyHolder
import app.superapp.usecase.SuperAppServicesFetcher
import app.superapp.viewmodel.SuperAppViewModel
import gpsstatus.GpsStatusProvider as GpsStatusChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.init.SuperAppInitRepository
import task.IntTask

class MapViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>
{
    /**
     * The parameters holder is never read, so caller-supplied parameters have no effect. Several
     * argument names differ from their resolved types, such as pushHandler from IntTask,
     * t3DTracker from TrackerConfigProvider and locationTracker from SourceProvider. Rebinding one
     * of those types changes what the view model receives under that name.
     */
    public override operator fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel = SuperAppViewModel(
      announcementBannerTracker = scope.get<AnnouncementBannerTracker>(),
      getAppServiceTypesUseCase = scope.get<GetAppServiceTypesUseCase>(),
      appServiceFlowUseCase = scope.get<AppServiceFlowUseCase>(),
      appServiceSelector = scope.get<AppServiceSelector>(),
      superAppInitRepository = scope.get<SuperAppInitRepository>(),
      gpsStatusChecker = scope.get<GpsStatusChecker>(),
      analyticsEventTracker = scope.get<AnalyticsEventTracker>(),
      profileSource = scope.get<ProfileSource>(),
      pushHandler = scope.get<IntTask>(),
      serviceKeyHolder = scope.get<ServiceKeyHolder>(),
      trackIdService = scope.get<TrackIdService>(),
      updateRideSuggestionUseCase = scope.get<UpdateRideSuggestionUseCase>(),
      t3DTracker = scope.get<TrackerConfigProvider>(),
      superAppServicesFetcher = scope.get<SuperAppServicesFetcher>(),
      fastPathConfigProvider = scope.get<FastPathConfigProvider>(),
      crashReporter = scope.get<CrashReporter>(),
      rideCdpTracker = scope.get<RideCdpTracker>(),
      getAppConfigUseCase = scope.get<GetAppConfigUseCase>(),
      startupExperienceRepository = scope.get<StartupExperienceRepository>(),
      locationTracker = scope.get<SourceProvider>(),
      startupCoordinator = scope.get<StartupCoordinator>(),
      dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
