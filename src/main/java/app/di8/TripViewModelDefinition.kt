/*
 * Produces an AppStartupViewModel for Koin, returned as ViewModel, from six scope lookups: city
 * location updating, observing whether user data can be requested, location permission status,
 * partner apps, banners and a dispatcher provider.
 */
package app.di8

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userlocation.startup.AppStartupViewModel

class TripViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel {
        return AppStartupViewModel(
            updateCityLocationUseCase = scope.get(),
            observeCanRequestUserDataUseCase = scope.get(),
            locationPermissionStatusRepository = scope.get(),
            fetchPartnerAppsUseCase = scope.get(),
            updateBannersUseCase = scope.get(),
            coroutineDispatcherProvider = scope.get(),
        )
    }
}
