/*
 * Builds a HomeViewModel for Koin by resolving its fifteen dependencies from the calling scope and
 * passing them to the constructor. Each lookup uses no qualifier and no parameters, so every type
 * needs an unqualified definition. If any type is missing, Koin throws and no view model is
 * created. The class has the Scope.(ParametersHolder) -> T shape that Koin expects of a
 * definition.
 */
package app.di.modules

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.events2.SelectDestinationSubmitLogger
import app.analytics.events2.SelectOriginSubmitLogger
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.home.usecase.HomeDestinationUseCase
import app.ride.analytics.RideCdpTracker
import app.ride.suggestion.IntercityDestinationClickTracker
import app.ride.suggestion.SearchApprovalUseCase
import app.service.AppServiceProvider
import app.state3.CoreServiceProvider
import app.state4.AppConfigRepository
import coroutine.SuspendAction
import location4.LocationProvider2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.feature.home.HomeViewModel

class HomeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The result is returned as the ViewModel supertype so the factory fits a generic view-model
     * definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        // The Context is looked up like any other type, so it is whichever Context definition this
        // scope resolves.
        val context = p1.get<Context>(Context::class, null, null)
        val destinationUseCase = p1.get<HomeDestinationUseCase>(HomeDestinationUseCase::class, null, null)
        val appConfigRepository = p1.get<AppConfigRepository>(AppConfigRepository::class, null, null)
        val locationProvider = p1.get<LocationProvider2>(LocationProvider2::class, null, null)
        val searchApprovalUseCase = p1.get<SearchApprovalUseCase>(SearchApprovalUseCase::class, null, null)
        val appServiceProvider = p1.get<AppServiceProvider>(AppServiceProvider::class, null, null)
        val selectOriginSubmitLogger = p1.get<SelectOriginSubmitLogger>(SelectOriginSubmitLogger::class, null, null)
        val selectDestinationSubmitLogger = p1.get<SelectDestinationSubmitLogger>(SelectDestinationSubmitLogger::class, null, null)
        val coreServiceProvider = p1.get<CoreServiceProvider>(CoreServiceProvider::class, null, null)
        val intercityDestinationClickTracker = p1.get<IntercityDestinationClickTracker>(IntercityDestinationClickTracker::class, null, null)
        val suspendAction = p1.get<SuspendAction>(SuspendAction::class, null, null)
        val actionExecutor = p1.get<ActionExecutor>(ActionExecutor::class, null, null)
        val rideCdpTracker = p1.get<RideCdpTracker>(RideCdpTracker::class, null, null)
        val getAppConfigUseCase = p1.get<GetAppConfigUseCase>(GetAppConfigUseCase::class, null, null)
        val coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        // Arguments are passed by position, so their order here must follow the HomeViewModel
        // constructor; the compiler catches a swap only where the two swapped types differ.
        return HomeViewModel(
            context,
            destinationUseCase,
            appConfigRepository,
            locationProvider,
            searchApprovalUseCase,
            appServiceProvider,
            selectOriginSubmitLogger,
            selectDestinationSubmitLogger,
            coreServiceProvider,
            intercityDestinationClickTracker,
            suspendAction,
            actionExecutor,
            rideCdpTracker,
            getAppConfigUseCase,
            coroutineDispatcherProvider
        )
    }
}
