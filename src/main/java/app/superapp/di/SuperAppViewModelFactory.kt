/*
 * Provides SuperAppRideSuggestionViewModel, typed as ViewModel. It is the widest factory here,
 * with eleven dependencies taken from the Koin scope: two loggers, a crash reporter, the ride
 * suggestion and ride request suggestion repositories, the active orders and ride use cases, GPS
 * status, coordinates, the ride suggestion config use case and a dispatcher provider. Each is
 * looked up by class, with no qualifier and no parameters.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import actionlogger.MainEventLogger
import actionlogger.UiInteractionLogger
import app.analytics5.CrashReporter
import app.state4.RideSuggestionRepository
import app.state4.RideRequestSuggestionsRepository
import app.home.GetActiveOrdersUseCase
import ride.mapping2.GetRideUseCase
import gpsstatus.GpsStatusUseCase
import app.ride.location.CoordinatesProvider
import app.ridesuggestionusecase.GetSuperAppRideSuggestionConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import viewmodel.SuperAppRideSuggestionViewModel

/** Koin viewModel definition. */
class SuperAppViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Arguments go to the constructor by position, so their order must match its parameter
        // list. GpsStatusUseCase, CoordinatesProvider and RideRequestSuggestionsRepository are
        // also resolved by RideBundleFactory, and MainEventLogger here is the actionlogger class,
        // not the aliased one built there. Any missing definition makes Koin's get throw, and no
        // view model is returned.
        return SuperAppRideSuggestionViewModel(
            scope.get(clazz = MainEventLogger::class, qualifier = null, parameters = null),
            scope.get(clazz = UiInteractionLogger::class, qualifier = null, parameters = null),
            scope.get(clazz = CrashReporter::class, qualifier = null, parameters = null),
            scope.get(clazz = RideSuggestionRepository::class, qualifier = null, parameters = null),
            scope.get(clazz = GetActiveOrdersUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = GetRideUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = GpsStatusUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = CoordinatesProvider::class, qualifier = null, parameters = null),
            scope.get(clazz = RideRequestSuggestionsRepository::class, qualifier = null, parameters = null),
            scope.get(clazz = GetSuperAppRideSuggestionConfigUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
