/*
 * Builds a RidePreviewIncentiveViewModel from seven dependencies resolved from the scope. Each is
 * fetched by type with no qualifier or parameters, so a missing definition makes Koin throw before
 * construction. Unlike the ViewModel-typed factories, this one returns the concrete class.
 */
package app.di.modules

import analytics4.AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import command.ReturnRideStatusUseCase
import command.RideLookupUseCase
import command.TaskRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ridepreview.incentive.RidePreviewIncentiveViewModel
import ridepreview.usecase.DispatcherProvider

class PriceSelectionFactory : Function2<Scope, ParametersHolder, RidePreviewIncentiveViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RidePreviewIncentiveViewModel {
        // Two dispatcher sources are resolved: DispatcherProvider and CoroutineDispatcherProvider.
        // They are distinct types, and both are passed through.
        val dispatcherProvider = p1.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        val returnStatus = p1.get<ReturnRideStatusUseCase>(ReturnRideStatusUseCase::class, null, null)
        val rideLookupUseCase = p1.get<RideLookupUseCase>(RideLookupUseCase::class, null, null)
        val taskRunner = p1.get<TaskRunner>(TaskRunner::class, null, null)
        val getAppConfig = p1.get<GetAppConfigUseCase>(GetAppConfigUseCase::class, null, null)
        val eventLogger = p1.get<AnalyticsEventLogger>(AnalyticsEventLogger::class, null, null)
        val coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        // Arguments go by position in the order they were resolved, which must match the
        // constructor's parameter order.
        return RidePreviewIncentiveViewModel(dispatcherProvider, returnStatus, rideLookupUseCase, taskRunner, getAppConfig, eventLogger, coroutineDispatcherProvider)
    }
}
